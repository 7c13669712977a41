/*
 * Injects only the logger into an existing TabbedTrackingFragment, fetching it from the stored
 * provider on each injectMembers call and setting it through the base fragment's injector; no
 * other field is touched.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TabbedTrackingFragment_MembersInjector implements MembersInjector<TabbedTrackingFragment> {
  private final Provider<Logger> loggerProvider;

  public TabbedTrackingFragment_MembersInjector(
      Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  /**
   * Same as the constructor; the provider is stored without a null check.
   */
  public static MembersInjector<TabbedTrackingFragment> create(
      Provider<Logger> loggerProvider) {
    return new TabbedTrackingFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(TabbedTrackingFragment instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
