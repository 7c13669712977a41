/*
 * Dagger Factory typed for PromoCodeToastPresentation; get yields no instance, since throw null
 * raises a NullPointerException every time.
 */
package com.galrotro.android.promocodes.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoCodeToastPresentation_Factory implements Factory<PromoCodeToastPresentation> {
  @Override
  public final PromoCodeToastPresentation get() {
    throw null;
  }
}
