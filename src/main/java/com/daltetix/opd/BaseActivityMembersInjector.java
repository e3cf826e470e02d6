package com.daltetix.opd;

import androidx.fragment.app.Fragment;

import com.daltetix.opd.api.OyeHelpService;
import com.daltetix.opd.logging.GelfLogger;
import com.daltetix.opd.socket.SocketEmitter;

import dagger.android.DispatchingAndroidInjector;

/**
 * Each static helper writes straight into a BaseActivity field and replaces any earlier value, so
 * those fields must stay visible within this package.
 */
public final class BaseActivityMembersInjector implements c.b_2<BaseActivity> {
    public static void injectFragmentInjector(BaseActivity baseActivity, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        baseActivity.fragmentInjector = dispatchingAndroidInjector;
    }

    public static void injectSocketManager(BaseActivity baseActivity, SocketEmitter socketEmitter) {
        baseActivity.socketEmitter = socketEmitter;
    }

    /**
     * Despite its name, this sets preferenceManager, and from a GelfLogger.
     */
    public static void injectRepository(BaseActivity baseActivity, GelfLogger gelfLogger) {
        baseActivity.preferenceManager = gelfLogger;
    }

    public static void injectOyeHelpService(BaseActivity baseActivity, OyeHelpService oyeHelpService) {
        baseActivity.oyeHelpService = oyeHelpService;
    }
}
