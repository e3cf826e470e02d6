/*
 * Sets the oyeHelpService field of a CancelAppointmentDialog from a stored provider, which is read
 * only when injectMembers is called.
 */
package com.daltetix.opd.ui.activity.ui.main.overview;

import com.daltetix.opd.api.OyeHelpService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OverviewStateMembersInjector implements MembersInjector<CancelAppointmentDialog> {
    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    public OverviewStateMembersInjector(Provider<OyeHelpService> oyeHelpServiceProvider) {
        this.oyeHelpServiceProvider = oyeHelpServiceProvider;
    }

    /**
     * Direct assignment that needs no provider; a null argument is stored unchanged and replaces
     * any earlier service.
     */
    public static void injectHelpService(CancelAppointmentDialog instance,
                                         OyeHelpService oyeHelpService) {
        instance.oyeHelpService = oyeHelpService;
    }

    @Override
    public void injectMembers(CancelAppointmentDialog instance) {
        injectHelpService(instance, oyeHelpServiceProvider.get());
    }
}
