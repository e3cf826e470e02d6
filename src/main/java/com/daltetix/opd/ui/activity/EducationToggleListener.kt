/*
 * Opens and closes the education and languages section of the doctor profile fragment. It uses the
 * fragment's scheduleIndex as the open flag (1 open, 0 closed) and swaps the arrow drawable on the
 * toggle to match.
 */
package com.daltetix.opd.ui.activity

import android.view.View
import com.daltetix.opd.R

internal class EducationToggleListener(private val host: DoctorProfileViewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (host.scheduleIndex == 0) {
            host.scheduleIndex = 1
            host.binding.educationLanguages.visibility = View.VISIBLE

            // When expanding, each text row is hidden if its text is null or empty, so blank
            // fields take no space.
            if (host.binding.degreeTextView.text == null || host.binding.degreeTextView.text == "") {
                host.binding.degreeTextView.visibility = View.GONE
            } else {
                host.binding.degreeTextView.visibility = View.VISIBLE
            }

            if (host.binding.skills.text == null || host.binding.skills.text == "") {
                host.binding.skills.visibility = View.GONE
            } else {
                host.binding.skills.visibility = View.VISIBLE
            }

            // The languages heading is hidden or shown together with its value, so a heading never
            // appears without languages under it.
            if (host.binding.languages.text == null || host.binding.languages.text == "") {
                host.binding.languages.visibility = View.GONE
                host.binding.languageSpoken.visibility = View.GONE
            } else {
                host.binding.languageSpoken.visibility = View.VISIBLE
                host.binding.languages.visibility = View.VISIBLE
            }

            host.binding.expandToggle
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow, 0)
        } else {
            // Collapsing hides only the container, so the rows keep their last visibility until
            // the next expand recomputes it.
            host.scheduleIndex = 0
            host.binding.educationLanguages.visibility = View.GONE
            host.binding.expandToggle
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow, 0)
        }
    }
}
