/*
 * Dagger members injector for ListeningSuggestionsOnboardingActivity. create keeps the two
 * providers, and each injectMembers call asks both for a value and writes them into the activity's
 * sevenpackClient and onboarding fields.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.sevenpack.SevenpackClient;
import com.galrotro.android.utilities.Onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListeningSuggestionsOnboardingActivity_MembersInjector
  implements MembersInjector<ListeningSuggestionsOnboardingActivity> {
  private final Provider<SevenpackClient> sevenpackClientProvider;

  private final Provider<Onboarding> onboardingProvider;

  private ListeningSuggestionsOnboardingActivity_MembersInjector(
      Provider<SevenpackClient> sevenpackClientProvider,
      Provider<Onboarding> onboardingProvider) {
    // These null checks only take effect when assertions are enabled in the running JVM.
    assert sevenpackClientProvider != null;
    this.sevenpackClientProvider = sevenpackClientProvider;
    assert onboardingProvider != null;
    this.onboardingProvider = onboardingProvider;
  }

  @Override
  public void injectMembers(ListeningSuggestionsOnboardingActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sevenpackClient = sevenpackClientProvider.get();
    instance.onboarding = onboardingProvider.get();
  }

  /**
   * The only way to build the injector, since the constructor is private.
   */
  public static MembersInjector<ListeningSuggestionsOnboardingActivity> create(
      Provider<SevenpackClient> sevenpackClientProvider,
      Provider<Onboarding> onboardingProvider) {
      return new ListeningSuggestionsOnboardingActivity_MembersInjector(sevenpackClientProvider, onboardingProvider);
  }
}
