/*
 * Fills the four injected fields of a PayoutMethodInfoEntryPage from providers captured when the
 * injector is made. The constructor is private, so create is the way to build one. Every
 * injectMembers call asks each provider again, so whether pages share instances depends on the
 * providers, not on this class. A null instance throws NullPointerException before any field is
 * touched.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutMethodInfoEntryPage_MembersInjector implements MembersInjector<PayoutMethodInfoEntryPage> {
    private final Provider<Logger> loggerProvider;

    private final Provider<AuthController> authControllerProvider;

    private final Provider<RxSchedulerFactory2> rxSchedProvider;

    private final Provider<Analytics> analyticsProvider;

    private PayoutMethodInfoEntryPage_MembersInjector(Provider<Logger> loggerProvider, Provider<AuthController> authControllerProvider, Provider<RxSchedulerFactory2> rxSchedProvider, Provider<Analytics> analyticsProvider) {  
        // These asserts run only when assertions are enabled; otherwise a null provider surfaces
        // later as an exception inside injectMembers.
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
        assert authControllerProvider != null;
        this.authControllerProvider = authControllerProvider;
        assert rxSchedProvider != null;
        this.rxSchedProvider = rxSchedProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final void injectMembers(PayoutMethodInfoEntryPage instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, one provider call each.
    instance.logger = loggerProvider.get();
    instance.authController = authControllerProvider.get();
    instance.rxSched = rxSchedProvider.get();
    instance.analytics = analyticsProvider.get();
    }

    public static MembersInjector<PayoutMethodInfoEntryPage> create(Provider<Logger> loggerProvider, Provider<AuthController> authControllerProvider, Provider<RxSchedulerFactory2> rxSchedProvider, Provider<Analytics> analyticsProvider) {  
      return new PayoutMethodInfoEntryPage_MembersInjector(
      loggerProvider, authControllerProvider, rxSchedProvider, analyticsProvider);
    }
}
