/*
 * Unscoped, unqualified Dagger factory for ObserveTrackingErrorsLogic; it takes no providers, so
 * it has no constructor arguments and keeps no state across get calls.
 */
package com.galrotro.android.eventinfowindow.core.logic;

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
public final class ObserveTrackingErrorsLogic_Factory implements Factory<ObserveTrackingErrorsLogic> {
  @Override
  public ObserveTrackingErrorsLogic get() {
    throw null;
  }
}
