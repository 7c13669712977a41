/*
 * Dagger members injector that fills seventeen dependency fields of a CheckoutActivity from
 * providers given to the static create factory. The private constructor stores each provider after
 * asserting it is non-null. injectMembers calls get on every provider in the same order as the
 * constructor parameters and writes each result into the matching activity field. The environment
 * value is unboxed from Integer to int. This must run before the activity touches these fields;
 * the tracking subscribers in this package, for example, read activity.logger in their catch
 * blocks.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.advertising.AdvertisingInfoController;
import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.calendarintegration.CalendarIntegrationController;
import com.galrotro.android.checkout.PurchaserFactory;
import com.galrotro.android.checkout.ThreatMetrix;
import com.galrotro.android.checkout.vault.RxPaymentCardVault;
import com.galrotro.android.data.RxBinder;
import com.galrotro.android.listing.MarketsController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sevenpack.SevenpackClient;
import com.galrotro.android.sgjob.SgJobRegistrar;
import com.galrotro.android.utilities.preferences.Preferences;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.maps.mapbox.StaticMapDataBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Providers are kept instead of their values, so each injectMembers call asks every provider
 * again; whether an activity gets a shared or a fresh object depends on each provider.
 */
public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
    private final Provider<AdvertisingInfoController> advertisingInfoControllerProvider;
    private final Provider<AuthController> authControllerProvider;
    private final Provider<GalroTroApiV2> apiProvider;
    private final Provider<CalendarIntegrationController> calendarIntegrationControllerProvider;
    private final Provider<CrashReporter> crashReporterProvider;
    /**
     * The only boxed dependency; injectMembers unboxes it into the int environment field.
     */
    private final Provider<Integer> environmentProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<MarketsController> marketsControllerProvider;
    private final Provider<Preferences> preferencesProvider;
    private final Provider<PurchaserFactory> purchaserFactoryProvider;
    private final Provider<RxBinder> rxBinderProvider;
    private final Provider<RxPaymentCardVault> rxPaymentCardVaultProvider;
    private final Provider<RxSchedulerFactory> rxSchedProvider;
    private final Provider<SevenpackClient> sevenpackClientProvider;
    private final Provider<SgJobRegistrar> sgJobRegistrarProvider;
    private final Provider<StaticMapDataBridge> staticMapDataBridgeProvider;
    private final Provider<ThreatMetrix> threatMetrixProvider;

    /**
     * A null activity fails fast with a descriptive NullPointerException before any provider is
     * asked for a value.
     */
    public final void injectMembers(CheckoutActivity checkoutActivity) {
        if (checkoutActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set one at a time, so a provider that throws leaves the earlier fields set
        // and the later ones unset.
        checkoutActivity.sevenpackClient = this.sevenpackClientProvider.get();
        checkoutActivity.advertisingInfoController = this.advertisingInfoControllerProvider.get();
        checkoutActivity.logger = this.loggerProvider.get();
        checkoutActivity.authController = this.authControllerProvider.get();
        checkoutActivity.api = this.apiProvider.get();
        checkoutActivity.rxSched = this.rxSchedProvider.get();
        checkoutActivity.threatMetrix = this.threatMetrixProvider.get();
        checkoutActivity.purchaserFactory = this.purchaserFactoryProvider.get();
        checkoutActivity.rxPaymentCardVault = this.rxPaymentCardVaultProvider.get();
        // A provider returning a null Integer throws NullPointerException here, after the
        // preceding nine fields are already assigned.
        checkoutActivity.environment = this.environmentProvider.get().intValue();
        checkoutActivity.crashReporter = this.crashReporterProvider.get();
        checkoutActivity.rxBinder = this.rxBinderProvider.get();
        checkoutActivity.calendarIntegrationController = this.calendarIntegrationControllerProvider.get();
        checkoutActivity.sgJobRegistrar = this.sgJobRegistrarProvider.get();
        checkoutActivity.preferences = this.preferencesProvider.get();
        checkoutActivity.marketsController = this.marketsControllerProvider.get();
        checkoutActivity.staticMapDataBridge = this.staticMapDataBridgeProvider.get();
    }

    /**
     * Private, so instances are made only through create.
     */
    private CheckoutActivity_MembersInjector(Provider<SevenpackClient> sevenpackClientProvider, Provider<AdvertisingInfoController> advertisingInfoControllerProvider, Provider<Logger> loggerProvider, Provider<AuthController> authControllerProvider, Provider<GalroTroApiV2> apiProvider, Provider<RxSchedulerFactory> rxSchedProvider, Provider<ThreatMetrix> threatMetrixProvider, Provider<PurchaserFactory> purchaserFactoryProvider, Provider<RxPaymentCardVault> rxPaymentCardVaultProvider, Provider<Integer> environmentProvider, Provider<CrashReporter> crashReporterProvider, Provider<RxBinder> rxBinderProvider, Provider<CalendarIntegrationController> calendarIntegrationControllerProvider, Provider<SgJobRegistrar> sgJobRegistrarProvider, Provider<Preferences> preferencesProvider, Provider<MarketsController> marketsControllerProvider, Provider<StaticMapDataBridge> staticMapDataBridgeProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, with NullPointerException on get inside injectMembers.
        assert sevenpackClientProvider != null;
        this.sevenpackClientProvider = sevenpackClientProvider;
        assert advertisingInfoControllerProvider != null;
        this.advertisingInfoControllerProvider = advertisingInfoControllerProvider;
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
        assert authControllerProvider != null;
        this.authControllerProvider = authControllerProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert rxSchedProvider != null;
        this.rxSchedProvider = rxSchedProvider;
        assert threatMetrixProvider != null;
        this.threatMetrixProvider = threatMetrixProvider;
        assert purchaserFactoryProvider != null;
        this.purchaserFactoryProvider = purchaserFactoryProvider;
        assert rxPaymentCardVaultProvider != null;
        this.rxPaymentCardVaultProvider = rxPaymentCardVaultProvider;
        assert environmentProvider != null;
        this.environmentProvider = environmentProvider;
        assert crashReporterProvider != null;
        this.crashReporterProvider = crashReporterProvider;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
        assert calendarIntegrationControllerProvider != null;
        this.calendarIntegrationControllerProvider = calendarIntegrationControllerProvider;
        assert sgJobRegistrarProvider != null;
        this.sgJobRegistrarProvider = sgJobRegistrarProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert marketsControllerProvider != null;
        this.marketsControllerProvider = marketsControllerProvider;
        assert staticMapDataBridgeProvider != null;
        this.staticMapDataBridgeProvider = staticMapDataBridgeProvider;
    }

    /**
     * Static factory that passes every provider straight to the constructor and returns the
     * injector as a MembersInjector; it does no checking of its own.
     */
    public static MembersInjector<CheckoutActivity> create(Provider<SevenpackClient> sevenpackClientProvider, Provider<AdvertisingInfoController> advertisingInfoControllerProvider, Provider<Logger> loggerProvider, Provider<AuthController> authControllerProvider, Provider<GalroTroApiV2> apiProvider, Provider<RxSchedulerFactory> rxSchedProvider, Provider<ThreatMetrix> threatMetrixProvider, Provider<PurchaserFactory> purchaserFactoryProvider, Provider<RxPaymentCardVault> rxPaymentCardVaultProvider, Provider<Integer> environmentProvider, Provider<CrashReporter> crashReporterProvider, Provider<RxBinder> rxBinderProvider, Provider<CalendarIntegrationController> calendarIntegrationControllerProvider, Provider<SgJobRegistrar> sgJobRegistrarProvider, Provider<Preferences> preferencesProvider, Provider<MarketsController> marketsControllerProvider, Provider<StaticMapDataBridge> staticMapDataBridgeProvider) {
        return new CheckoutActivity_MembersInjector(sevenpackClientProvider, advertisingInfoControllerProvider, loggerProvider, authControllerProvider, apiProvider, rxSchedProvider, threatMetrixProvider, purchaserFactoryProvider, rxPaymentCardVaultProvider, environmentProvider, crashReporterProvider, rxBinderProvider, calendarIntegrationControllerProvider, sgJobRegistrarProvider, preferencesProvider, marketsControllerProvider, staticMapDataBridgeProvider);
    }
}
