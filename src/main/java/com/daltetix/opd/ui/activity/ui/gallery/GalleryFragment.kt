/*
 * Inflates the gallery layout and shows text from a GalleryViewModel scoped to this fragment,
 * updating one TextView whenever that LiveData changes.
 */
package com.daltetix.opd.ui.activity.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.daltetix.opd.R

class GalleryFragment : Fragment() {

    private lateinit var galleryViewModel: GalleryViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        galleryViewModel =
                ViewModelProviders.of(this).get(GalleryViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_gallery, container, false)
        val textView: TextView = root.findViewById(R.id.text_gallery)
        // Using viewLifecycleOwner ties the observer to the view's lifetime, so updates stop after
        // the view is destroyed; a value that is already set arrives as soon as the observer is
        // attached.
        galleryViewModel.getText().observe(viewLifecycleOwner, Observer { textView.text = it })
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
