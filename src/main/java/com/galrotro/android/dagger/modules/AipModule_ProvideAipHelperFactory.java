/*
 * Supplies an AipHelper by reading UserPreferences from its provider and wrapping them in a new
 * AipHelperImpl. Instances come only from the static create(), since the constructor is private.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.userpreferences.UserPreferences;
import com.galrotro.android.utilities.aip.AipHelper;
import com.galrotro.android.utilities.aip.AipHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AipModule_ProvideAipHelperFactory implements Factory<AipHelper> {
  private final AipModule module;
  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Calls userPreferencesProvider.get() every time, so two calls yield two distinct AipHelperImpl
   * objects.
   */
  @Override
  public final AipHelper get() {
    return Preconditions.checkNotNull(
        new AipHelperImpl(userPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * The asserts reject nulls only when assertions are enabled, and otherwise a null provider
   * surfaces as a NullPointerException at get().
   */
  private AipModule_ProvideAipHelperFactory(AipModule module, Provider<UserPreferences> userPreferencesProvider) {
      assert module != null;
      this.module = module;
      assert userPreferencesProvider != null;
      this.userPreferencesProvider = userPreferencesProvider;
  }
  public static Factory<AipHelper> create(AipModule module, Provider<UserPreferences> userPreferencesProvider) {
      return new AipModule_ProvideAipHelperFactory(module, userPreferencesProvider);
  }
}
