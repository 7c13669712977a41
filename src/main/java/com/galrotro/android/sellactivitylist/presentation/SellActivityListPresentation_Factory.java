/*
 * Dagger Factory for SellActivityListPresentation. Injection sites obtain the presentation through
 * get(); the factory itself has no fields.
 */
package com.galrotro.android.sellactivitylist.presentation;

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
public final class SellActivityListPresentation_Factory implements Factory<SellActivityListPresentation> {
  @Override
  public final SellActivityListPresentation get() {
    throw null;
  }
}
