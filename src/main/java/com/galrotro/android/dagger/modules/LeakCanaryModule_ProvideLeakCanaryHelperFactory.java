/*
 * Supplies a LeakCanaryHelper as a LeakCanaryHelperImpl built around the GalroTroApplication from
 * its provider. Each get() fetches the application again and creates a new helper, and this
 * factory keeps no instance between calls.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.GalroTroApplication;
import com.galrotro.android.utilities.leakcanary.LeakCanaryHelper;
import com.galrotro.android.utilities.leakcanary.LeakCanaryHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeakCanaryModule_ProvideLeakCanaryHelperFactory
    implements Factory<LeakCanaryHelper> {
  private final LeakCanaryModule module;

  private final Provider<GalroTroApplication> galroTroApplicationProvider;

  private LeakCanaryModule_ProvideLeakCanaryHelperFactory(
      LeakCanaryModule module, Provider<GalroTroApplication> galroTroApplicationProvider) {
    // With assertions disabled these checks do nothing, and a null application provider fails only
    // once get() calls it.
    assert module != null;
    this.module = module;
    assert galroTroApplicationProvider != null;
    this.galroTroApplicationProvider = galroTroApplicationProvider;
  }

  @Override
  public LeakCanaryHelper get() {
    return Preconditions.checkNotNull(
        new LeakCanaryHelperImpl(galroTroApplicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeakCanaryHelper> create(
      LeakCanaryModule module, Provider<GalroTroApplication> galroTroApplicationProvider) {
    return new LeakCanaryModule_ProvideLeakCanaryHelperFactory(
        module, galroTroApplicationProvider);
  }
}
