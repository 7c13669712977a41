/*
 * Dagger factory that builds a ButtonReferrerIdProvider from the mParticle tracker and crash
 * reporter providers. Instances come from the static create method, which is the only way in
 * because the constructor is private. Each get call resolves both providers and constructs a new
 * provider object; the stored module is never consulted when building it.
 */
package com.galrotro.android.deeplink;

import com.galrotro.android.analytics.MParticleTracker;
import com.galrotro.android.contract.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeferredDeeplinkerModule_ProvideButtonReferrerIdProviderFactory implements Factory<ButtonReferrerIdProvider> {
  private final DeferredDeeplinkerModule module;
  private final Provider<MParticleTracker> mParticleTrackerProvider;
  private final Provider<CrashReporter> crashReporterProvider;

  private DeferredDeeplinkerModule_ProvideButtonReferrerIdProviderFactory(
      DeferredDeeplinkerModule module, Provider<MParticleTracker> mParticleTrackerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    // Plain Java asserts only fire when assertions are enabled, so on a normal runtime null
    // providers are not rejected here and would fail later inside get.
    assert module != null;
    this.module = module;
    assert mParticleTrackerProvider != null;
    this.mParticleTrackerProvider = mParticleTrackerProvider;
    assert crashReporterProvider != null;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ButtonReferrerIdProvider get() {
    ButtonReferrerIdProvider result =
        new ButtonReferrerIdProvider(mParticleTrackerProvider.get(), crashReporterProvider.get());
    // The result of a constructor can never be null, so this check cannot trip here.
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ButtonReferrerIdProvider> create(
      DeferredDeeplinkerModule module, Provider<MParticleTracker> mParticleTrackerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new DeferredDeeplinkerModule_ProvideButtonReferrerIdProviderFactory(
        module, mParticleTrackerProvider, crashReporterProvider);
  }
}
