package com.galrotro.android.deeplink;

import com.galrotro.android.analytics.MParticleTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeferredDeeplinkerModule_ProvideButtonReferrerIdProviderFactory implements Factory<ButtonReferrerIdProvider> {
  private final DeferredDeeplinkerModule module;
  private final Provider<MParticleTracker> mParticleTrackerProvider;

  private DeferredDeeplinkerModule_ProvideButtonReferrerIdProviderFactory(
      DeferredDeeplinkerModule module, Provider<MParticleTracker> mParticleTrackerProvider) {
    // assert runs only when assertions are enabled, so null arguments are otherwise stored as is.
    assert module != null;
    this.module = module;
    assert mParticleTrackerProvider != null;
    this.mParticleTrackerProvider = mParticleTrackerProvider;
  }

  @Override
  public ButtonReferrerIdProvider get() {
    // Builds a new ButtonReferrerIdProvider on every get(); nothing is cached here.
    ButtonReferrerIdProvider result =
        new ButtonReferrerIdProvider(mParticleTrackerProvider.get());
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ButtonReferrerIdProvider> create(
      DeferredDeeplinkerModule module, Provider<MParticleTracker> mParticleTrackerProvider) {
    return new DeferredDeeplinkerModule_ProvideButtonReferrerIdProviderFactory(
        module, mParticleTrackerProvider);
  }
}
