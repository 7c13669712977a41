/*
 * Dagger members injector that writes three fields into a PayoutMethodInfoEntryFragment: a
 * scheduler factory, an auth controller and a UI analytics object. The constructor or create
 * captures one Provider per field, and injectMembers then pulls one value from each and assigns it
 * through a public static helper for that field. Each helper sets one field on its own, without
 * needing the providers.
 */
package com.galrotro.android.payoutmethods;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PayoutMethodInfoEntryFragment_MembersInjector implements MembersInjector<PayoutMethodInfoEntryFragment> {
  private final Provider<RxSchedulerFactory> rxSchedProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<PayoutMethodUiAnalytics> analyticsProvider;

  /**
   * The parameter order is rxSched, authController, then analytics, the same as in create. The
   * three types differ, so passing them in a swapped order fails to compile.
   */
  public PayoutMethodInfoEntryFragment_MembersInjector(Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<AuthController> authControllerProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider) {
    this.rxSchedProvider = rxSchedProvider;
    this.authControllerProvider = authControllerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PayoutMethodInfoEntryFragment> create(
      Provider<RxSchedulerFactory> rxSchedProvider, Provider<AuthController> authControllerProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider) {
    return new PayoutMethodInfoEntryFragment_MembersInjector(rxSchedProvider, authControllerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PayoutMethodInfoEntryFragment instance) {
    // Fields are set in a fixed order: scheduler factory, then auth controller, then analytics. If
    // a provider's get throws, the fields after it stay unset.
    injectRxSched(instance, rxSchedProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment.rxSched")
  public static void injectRxSched(PayoutMethodInfoEntryFragment instance, RxSchedulerFactory rxSched) {
    instance.rxSched = rxSched;
  }

  @InjectedFieldSignature("com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment.authController")
  public static void injectAuthController(PayoutMethodInfoEntryFragment instance, AuthController authController) {
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment.analytics")
  public static void injectAnalytics(PayoutMethodInfoEntryFragment instance, PayoutMethodUiAnalytics analytics) {
    instance.analytics = analytics;
  }
}
