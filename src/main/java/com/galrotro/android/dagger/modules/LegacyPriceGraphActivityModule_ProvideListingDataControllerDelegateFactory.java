/*
 * A Dagger factory marked as generated, with scope and qualifier metadata; its get() throws null,
 * so each call raises a NullPointerException.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LegacyPriceGraphActivityModule_ProvideListingDataControllerDelegateFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
