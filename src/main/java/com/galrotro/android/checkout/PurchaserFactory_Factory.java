/*
 * Dagger Factory for PurchaserFactory that keeps one Provider for each constructor argument. Each
 * get() pulls a value from every provider and passes the values, in constructor order, into a new
 * PurchaserFactory. Nothing is cached here, so repeated get() calls construct separate instances
 * unless something wrapping this factory caches them.
 */
package com.galrotro.android.checkout;

import com.galrotro.android.analytics.attribution.PurchaseTracker;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.checkout.vault.RxPaymentCardVault;
import com.galrotro.android.debug.DebugController;
import com.galrotro.android.deeplink.ButtonReferrerIdProvider;
import com.galrotro.android.contract.Logger;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class PurchaserFactory_Factory implements Factory<PurchaserFactory> {
  private final Provider<ClickTracker> clickTrackerProvider;

  private final Provider<GalroTroApiV2> apiProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<RxPaymentCardVault> cardVaultProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DebugController> debugControllerProvider;

  private final Provider<ButtonReferrerIdProvider> buttonReferrerIdProvider;

  /**
   * The tracker set is passed through whole as a single constructor argument.
   */
  private final Provider<Set<PurchaseTracker>> purchaseTrackersProvider;

  /**
   * Private so instances come only from create(). The asserts run only when assertions are
   * enabled, and with them off a null provider is stored and fails later with a
   * NullPointerException inside get().
   */
  private PurchaserFactory_Factory(
      Provider<ClickTracker> clickTrackerProvider,
      Provider<GalroTroApiV2> apiProvider,
      Provider<AuthController> authControllerProvider,
      Provider<RxPaymentCardVault> cardVaultProvider,
      Provider<Logger> loggerProvider,
      Provider<DebugController> debugControllerProvider,
      Provider<ButtonReferrerIdProvider> buttonReferrerIdProvider,
      Provider<Set<PurchaseTracker>> purchaseTrackersProvider) {
    assert clickTrackerProvider != null;
    this.clickTrackerProvider = clickTrackerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert cardVaultProvider != null;
    this.cardVaultProvider = cardVaultProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert debugControllerProvider != null;
    this.debugControllerProvider = debugControllerProvider;
    assert buttonReferrerIdProvider != null;
    this.buttonReferrerIdProvider = buttonReferrerIdProvider;
    assert purchaseTrackersProvider != null;
    this.purchaseTrackersProvider = purchaseTrackersProvider;
  }

  /**
   * Providers are resolved here on each call, not at construction, so each PurchaserFactory
   * receives whatever the providers return at that moment.
   */
  @Override
  public PurchaserFactory get() {
    return new PurchaserFactory(
        clickTrackerProvider.get(),
        apiProvider.get(),
        authControllerProvider.get(),
        cardVaultProvider.get(),
        loggerProvider.get(),
        debugControllerProvider.get(),
        buttonReferrerIdProvider.get(),
        purchaseTrackersProvider.get());
  }

  /**
   * Static entry point that only captures the providers, so no dependency is created until get()
   * is called.
   */
  public static Factory<PurchaserFactory> create(
      Provider<ClickTracker> clickTrackerProvider,
      Provider<GalroTroApiV2> apiProvider,
      Provider<AuthController> authControllerProvider,
      Provider<RxPaymentCardVault> cardVaultProvider,
      Provider<Logger> loggerProvider,
      Provider<DebugController> debugControllerProvider,
      Provider<ButtonReferrerIdProvider> buttonReferrerIdProvider,
      Provider<Set<PurchaseTracker>> purchaseTrackersProvider) {
    return new PurchaserFactory_Factory(
        clickTrackerProvider,
        apiProvider,
        authControllerProvider,
        cardVaultProvider,
        loggerProvider,
        debugControllerProvider,
        buttonReferrerIdProvider,
        purchaseTrackersProvider);
  }
}
