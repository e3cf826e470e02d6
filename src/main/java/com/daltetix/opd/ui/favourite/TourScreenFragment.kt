/*
 * Shows one page of a three-page tour. The layout is chosen by the Int stored under "param1" in
 * the fragment's arguments.
 */
package com.daltetix.opd.ui.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.daltetix.opd.R
import com.daltetix.opd.di.FragmentCallbacks

class TourScreenFragment : Fragment(), FragmentCallbacks {

    private var position: Int? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments exist but lack "param1", getInt returns 0, so the first page is shown.
        // Without arguments, position stays null.
        arguments?.let {
            position = it.getInt("param1")
        }
    }

    /**
     * Positions 0, 1 and 2 map to the three tour layouts; null or any other value returns no view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        when (position) {
            0 -> inflater.inflate(R.layout.fragment_tour_screen_fragment1, container, false)
            1 -> inflater.inflate(R.layout.fragment_tour_screen_fragment2, container, false)
            2 -> inflater.inflate(R.layout.fragment_tour_screen_fragment3, container, false)
            else -> null
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
