/*
 * Declares what the application component injects and how it is built; setApplication must come
 * before build, as AppInjector.init calls them.
 */
package com.daltetix.opd.di;

import com.daltetix.opd.OyeHelpApp;
import com.daltetix.opd.service.NotificationService;

/**
 * The application's component. DaggerAppComponent is its hand-written implementation.
 */
public interface AppComponent {
    void inject(OyeHelpApp oyeHelpApp);

    void inject(NotificationService notificationService);

    interface Builder {
        Builder setApplication(OyeHelpApp application);

        AppComponent build();
    }
}
