/*
 * Supplies the wallet environment as an Integer taken from Constants.AndroidPay.ENVIRONMENT, with
 * no dependency beyond the module.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.constants.Constants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleWalletModule_ProvideWalletEnvironmentFactory implements Factory<Integer> {
  private final GoogleWalletModule module;

  private GoogleWalletModule_ProvideWalletEnvironmentFactory(GoogleWalletModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    // Integer.valueOf never returns null, so checkNotNull cannot throw here; each get() reads the
    // same constant again.
    return Preconditions.checkNotNull(
        Integer.valueOf(Constants.AndroidPay.ENVIRONMENT),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(GoogleWalletModule module) {
    return new GoogleWalletModule_ProvideWalletEnvironmentFactory(module);
  }
}
