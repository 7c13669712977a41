/*
 * Dagger members injector that fills the analytics field of a PayoutMethodBankEntryFragment. The
 * constructor or create captures a Provider once, and each injectMembers call asks that provider
 * for a value and writes it through the static injectAnalytics helper.
 */
package com.galrotro.android.payoutmethods;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PayoutMethodBankEntryFragment_MembersInjector implements MembersInjector<PayoutMethodBankEntryFragment> {
  private final Provider<PayoutMethodUiAnalytics> analyticsProvider;

  public PayoutMethodBankEntryFragment_MembersInjector(Provider<PayoutMethodUiAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PayoutMethodBankEntryFragment> create(
      Provider<PayoutMethodUiAnalytics> analyticsProvider) {
    return new PayoutMethodBankEntryFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PayoutMethodBankEntryFragment instance) {
    // The provider is queried at injection time, not at construction, so each injection gets
    // whatever the provider yields on that call.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment.analytics")
  public static void injectAnalytics(PayoutMethodBankEntryFragment instance, PayoutMethodUiAnalytics analytics) {
    instance.analytics = analytics;
  }
}
