/*
 * Assigns four injected fields of a BaseActivity: the fragment injector, socketManager, logManager
 * and oyeHelpService. injectMembers reads each Provider once and passes the value to the matching
 * static setter, which writes the field directly, so those fields must be reachable from this
 * package. The static setters can also be called on their own with values from elsewhere. No field
 * is read or checked before it is written.
 */
package com.daltetix.opd;

import androidx.fragment.app.Fragment;

import com.daltetix.opd.api.OyeHelpService;
import com.daltetix.opd.logging.GelfLogger;
import com.daltetix.opd.socket.SocketEmitter;

import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private final Provider<SocketEmitter> socketEmitterProvider;

    private final Provider<GelfLogger> gelfLoggerProvider;

    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    /**
     * The providers are only stored here; none of them is called until injectMembers runs.
     */
    public BaseActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider, Provider<SocketEmitter> socketEmitterProvider, Provider<GelfLogger> gelfLoggerProvider, Provider<OyeHelpService> oyeHelpServiceProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.socketEmitterProvider = socketEmitterProvider;
        this.gelfLoggerProvider = gelfLoggerProvider;
        this.oyeHelpServiceProvider = oyeHelpServiceProvider;
    }

    public static void injectFragmentInjector(BaseActivity baseActivity, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        baseActivity.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectSocketManager(BaseActivity baseActivity, SocketEmitter socketEmitter) {
        baseActivity.socketManager = socketEmitter;
    }

    /**
     * Despite its name, this sets logManager, and from a GelfLogger.
     */
    public static void injectRepository(BaseActivity baseActivity, GelfLogger gelfLogger) {
        baseActivity.logManager = gelfLogger;
    }

    public static void injectOyeHelpService(BaseActivity baseActivity, OyeHelpService oyeHelpService) {
        baseActivity.oyeHelpService = oyeHelpService;
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // Every injectMembers call makes its own get() on each provider, so whether two activities
        // share an object depends on the provider, not on this class. If one get() throws, the
        // fields after it stay unset.
        injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectSocketManager(instance, socketEmitterProvider.get());
        injectRepository(instance, gelfLoggerProvider.get());
        injectOyeHelpService(instance, oyeHelpServiceProvider.get());
    }
}
