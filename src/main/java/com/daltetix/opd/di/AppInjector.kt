/*
 * Wires dependency injection into the app's lifecycle. init builds the component, injects the
 * application, then registers activity callbacks. Each activity created afterwards goes through
 * handleActivity, which may inject it and also registers fragment callbacks on its support
 * FragmentManager. Fragments are injected only when they implement FragmentCallbacks.
 */
package com.daltetix.opd.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.daltetix.opd.OyeHelpApp
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector

/**
 * Injects the application, then every activity that has a fragment injector as it is created, and
 * every FragmentCallbacks fragment inside such an activity.
 */
object AppInjector {

    fun init(app: OyeHelpApp) {
        DaggerAppComponent.builder().setApplication(app).build().inject(app)
        // Registered after the application is injected; activities created before this call
        // receive no callbacks and so are never injected here.
        app.registerActivityLifecycleCallbacks(ActivityInjectionCallbacks)
    }

    private fun handleActivity(activity: Activity) {
        // An activity without a fragment injector is not injected itself, but if it is a
        // FragmentActivity it still gets the fragment callbacks below.
        if (activity is HasSupportFragmentInjector) {
            AndroidInjection.inject(activity)
        }
        if (activity is FragmentActivity) {
            // true: fragments nested in other fragments are injected too.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentInjectionCallbacks, true)
        }
    }

    private object ActivityInjectionCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            handleActivity(activity)
        }

        /**
         * The interface requires these overrides; they are empty because only activity creation
         * triggers injection.
         */
        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    private object FragmentInjectionCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            if (f is FragmentCallbacks) {
                AndroidSupportInjection.inject(f)
            }
        }
    }
}
