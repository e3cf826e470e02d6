package com.daltetix.opd

import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's Start: starts the app from its launcher against the stand-in backend and saves a
 * picture of the screen it reaches as target/screenshots/start.png. With -Dstart.email and
 * -Dstart.password it signs in first, as an earlier login would have left the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = Launcher.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = Launcher.stopBackend()
    }

    @Test
    fun start() {
        val email = System.getProperty("start.email")
        if (email != null) {
            Launcher.signIn(email, System.getProperty("start.password", ""))
        }
        val next = Launcher.launch()
        val picture = Launcher.picture(next, "start")
        println("Start reached ${next.component!!.className}; picture: ${picture.absolutePath}")
        assertTrue(picture.length() > 0)
    }
}
