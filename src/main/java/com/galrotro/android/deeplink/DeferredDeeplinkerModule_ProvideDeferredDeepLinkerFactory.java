/*
 * Dagger factory that supplies the DeferredDeeplinker binding, always as a MetaDeeplinker. Callers
 * obtain it through create, and each get call resolves the tracker and logger providers and builds
 * a fresh MetaDeeplinker rather than caching one. The module reference is kept but get does not
 * call into it.
 */
package com.galrotro.android.deeplink;

import com.galrotro.android.analytics.MParticleTracker;
import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeferredDeeplinkerModule_ProvideDeferredDeepLinkerFactory implements Factory<DeferredDeeplinker> {
  private final DeferredDeeplinkerModule module;
  private final Provider<MParticleTracker> mParticleTrackerProvider;
  private final Provider<Logger> loggerProvider;

  private DeferredDeeplinkerModule_ProvideDeferredDeepLinkerFactory(
      DeferredDeeplinkerModule module,
      Provider<MParticleTracker> mParticleTrackerProvider,
      Provider<Logger> loggerProvider) {
    assert module != null;
    this.module = module;
    assert mParticleTrackerProvider != null;
    this.mParticleTrackerProvider = mParticleTrackerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeferredDeeplinker get() {
    // The interface type is bound to this concrete class, so changing the deferred deeplink
    // implementation means changing this line.
    DeferredDeeplinker result =
        new MetaDeeplinker(
            mParticleTrackerProvider.get(), loggerProvider.get());
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeferredDeeplinker> create(
      DeferredDeeplinkerModule module,
      Provider<MParticleTracker> mParticleTrackerProvider,
      Provider<Logger> loggerProvider) {
    return new DeferredDeeplinkerModule_ProvideDeferredDeepLinkerFactory(
        module, mParticleTrackerProvider, loggerProvider);
  }
}
