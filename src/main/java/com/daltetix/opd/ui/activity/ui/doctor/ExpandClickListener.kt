/*
 * Each click toggles the profile's collapsible education and languages section. It uses
 * fragment.position as the state flag and swaps the end arrow icon to match.
 */
package com.daltetix.opd.ui.activity.ui.doctor

import android.view.View
import com.daltetix.opd.R

internal class ExpandClickListener(private val fragment: DoctorProfileFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 means collapsed. Any other value takes the collapse branch and resets the flag to 0.
        if (fragment.position == 0) {
            fragment.position = 1
            fragment.binding.educationLanguages.visibility = View.VISIBLE
            // Each detail row is shown only when its text is non-empty, so a profile with no
            // degree or skills leaves no blank rows. For example, a languages text of "" hides
            // both the label and the value.
            if (fragment.binding.degreeTextView.text.toString() != "") {
                fragment.binding.degreeTextView.visibility = View.VISIBLE
            } else
                    fragment.binding.degreeTextView.visibility = View.GONE
            if (fragment.binding.skills.text.toString() != "") {
                fragment.binding.skills.visibility = View.VISIBLE
            } else
                    fragment.binding.skills.visibility = View.GONE
            if (fragment.binding.languages.text.toString() != "") {
                fragment.binding.languageSpoken.visibility = View.VISIBLE
                fragment.binding.languages.visibility = View.VISIBLE
            } else {
                fragment.binding.languageSpoken.visibility = View.GONE
                fragment.binding.languages.visibility = View.GONE
            }
            fragment.binding.consultationText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.ic_down_arrow, 0)
        } else {
            fragment.position = 0
            fragment.binding.educationLanguages.visibility = View.GONE
            fragment.binding.consultationText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.ic_arrow, 0)
        }
    }
}
