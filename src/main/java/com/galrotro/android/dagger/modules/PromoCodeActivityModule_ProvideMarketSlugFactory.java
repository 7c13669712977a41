/*
 * Dagger Factory whose get is typed to return a String; it holds no providers, and its scope and
 * qualifier metadata annotations are empty.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromoCodeActivityModule_ProvideMarketSlugFactory implements Factory<String> {
  @Override
  public String get() {
    throw null;
  }
}
