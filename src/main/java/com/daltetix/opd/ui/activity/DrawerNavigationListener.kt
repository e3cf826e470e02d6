/*
 * Routes taps in the home screen's navigation drawer. Each menu ID is checked in turn and starts
 * one screen, the logout dialog or a share chooser. The drawer is then closed and the tap is
 * reported as handled. userTypeRef is a shared reference, and its element is read at tap time to
 * choose between the patient and doctor FAQ.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.view.Gravity
import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.ui.DoctorFAQActivity
import com.daltetix.opd.ui.activity.ui.PatientFAQActivity
import com.daltetix.opd.ui.activity.ui.TermsAndConditionsActivity
import com.daltetix.opd.util.Constants
import kotlin.jvm.internal.Ref

internal class DrawerNavigationListener(
    val activity: HomeActivity,
    val userTypeRef: Ref.ObjectRef<*>,
    val drawerLayout: DrawerLayout
) : NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.nav_consultation_history) {
            activity.startActivity(Intent(activity, ConsultationList::class.java))
        }
        if (item.itemId == R.id.nav_faqs) {
            // This is an identity comparison (===). Only the very object held in
            // Constants.Keys.zeroType selects the patient FAQ; any other element, null included,
            // opens the doctor FAQ.
            if (userTypeRef.element === Constants.Keys.zeroType) {
                val faqIntent = Intent(activity, PatientFAQActivity::class.java)
                faqIntent.putExtra("ACCEPT_VISIBILITY", false)
                activity.startActivity(faqIntent)
            } else {
                val faqIntent = Intent(activity, DoctorFAQActivity::class.java)
                faqIntent.putExtra("ACCEPT_VISIBILITY", false)
                activity.startActivity(faqIntent)
            }
        }

        if (item.itemId == R.id.nav_reset_password) {
            val changePasswordIntent = Intent(activity, ChangePasswordActivity::class.java)
            activity.startActivity(changePasswordIntent)
        }
        if (item.itemId == R.id.nav_logout) {
            // Logout goes through HomeActivity's static helper rather than starting an activity
            // here.
            HomeActivity.showLogoutDialogFrom(activity)
        }
        if (item.itemId == R.id.nav_privacy_policy) {
            val faqIntent = Intent(activity, TermsAndConditionsActivity::class.java)
            faqIntent.putExtra("ACCEPT_VISIBILITY", false)
            activity.startActivity(faqIntent)
        }
        if (item.itemId == R.id.nav_information_center) {
            val openPdfIntent = Intent(activity, InformationCenterActivity::class.java)
            activity.startActivity(openPdfIntent)
        }

        if (item.itemId == R.id.nav_favourite_doctors) {
            val favouriteActivityIntent = Intent(activity, FavouriteActivity::class.java)
            activity.startActivity(favouriteActivityIntent)
        }

        // The shared text has three blocks separated by blank lines: the message, the Android link
        // and the iOS link. The Android link is the store-link string, the package name and the
        // host_language string joined with no separators.
        if (item.itemId == R.id.nav_share) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val shareBody =
                activity.getString(R.string.share_message)
            val shareAndroidAppLink =
                "Android App\n" + activity.getString(R.string.android_play_store_link) + "com.daltetix.opd" + activity.getString(
                    R.string.host_language
                )
            val shareiOSAppLink =
                "iOS App\n" + activity.getString(R.string.ios_app_link)

            intent.putExtra(
                Intent.EXTRA_TEXT,
                "$shareBody\n\n$shareAndroidAppLink\n\n$shareiOSAppLink"
            )
            activity.startActivity(Intent.createChooser(intent, "Share via"))
        }
        // The drawer closes after every tap, including IDs that match none of the branches above.
        drawerLayout.closeDrawer(Gravity.START)
        // Returning true for every item tells NavigationView the selection was handled, so the
        // tapped item is shown as selected.
        return true
    }

}
