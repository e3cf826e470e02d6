/*
 * Runs the launcher against the backend, which is started once for the class, and checks which
 * screen it opens: the email login screen when nothing is stored, and the home screen after a
 * stored sign-in.
 */
package com.daltetix.opd

import com.daltetix.opd.ui.activity.HomeActivity
import com.daltetix.opd.ui.activity.LoginWithEmailActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Launch and resume session: the launcher, through the app's own OyeHelpApp and injection,
 * against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    /**
     * Static class hooks, so both tests share one running backend.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = Launcher.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = Launcher.stopBackend()
    }

    @Test
    fun withoutStoredTokenOpensLogin() {
        assertEquals(LoginWithEmailActivity::class.java.name, Launcher.launch().component!!.className)
    }

    @Test
    fun withTokenOfApprovedPatientOpensHome() {
        // Stores the token and role in default preferences first, where the launcher looks for a
        // session.
        Launcher.signIn("priya.sharma@patients.test", "Patient@123")
        assertEquals(HomeActivity::class.java.name, Launcher.launch().component!!.className)
    }
}
