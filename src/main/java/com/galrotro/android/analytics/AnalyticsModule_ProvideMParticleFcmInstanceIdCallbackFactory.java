/*
 * Obtains an FcmInstanceIdCallback by passing the injected MParticleTracker to
 * AnalyticsModule.provideMParticleFcmInstanceIdCallback. Among the factories here, it is the only
 * one that delegates construction to its module instead of building the result inline.
 */
package com.galrotro.android.analytics;

import com.galrotro.android.messaging.FcmInstanceIdCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideMParticleFcmInstanceIdCallbackFactory implements Factory<FcmInstanceIdCallback> {
  private final AnalyticsModule module;

  private final Provider<MParticleTracker> mParticleTrackerProvider;

  private AnalyticsModule_ProvideMParticleFcmInstanceIdCallbackFactory(
      AnalyticsModule module,
      Provider<MParticleTracker> mParticleTrackerProvider) {
    assert module != null;
    this.module = module;
    assert mParticleTrackerProvider != null;
    this.mParticleTrackerProvider = mParticleTrackerProvider;
  }

  @Override
  public FcmInstanceIdCallback get() {
    MParticleTracker tracker = mParticleTrackerProvider.get();
    FcmInstanceIdCallback provided =
        module.provideMParticleFcmInstanceIdCallback(tracker);
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FcmInstanceIdCallback> create(
      AnalyticsModule module,
      Provider<MParticleTracker> mParticleTrackerProvider) {
    return new AnalyticsModule_ProvideMParticleFcmInstanceIdCallbackFactory(module, mParticleTrackerProvider);
  }
}
