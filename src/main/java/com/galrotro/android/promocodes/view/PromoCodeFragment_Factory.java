/*
 * Dagger Factory for PromoCodeFragment whose get() never yields a fragment: the null it throws
 * reaches callers as a NullPointerException.
 */
package com.galrotro.android.promocodes.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoCodeFragment_Factory implements Factory<PromoCodeFragment> {
  @Override
  public final PromoCodeFragment get() {
    throw null;
  }
}
