/*
 * Dagger Factory typed for PromoCodePresentation; get never returns an instance and throws a
 * NullPointerException each time it runs.
 */
package com.galrotro.android.promocodes.presentation.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoCodePresentation_Factory implements Factory<PromoCodePresentation> {
  @Override
  public final PromoCodePresentation get() {
    throw null;
  }
}
