/*
 * Dagger factory for ToggleEventTrackingLogic with empty scope and qualifier metadata; lacking
 * fields, one instance of the factory can serve any number of get calls.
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
public final class ToggleEventTrackingLogic_Factory implements Factory<ToggleEventTrackingLogic> {
  @Override
  public ToggleEventTrackingLogic get() {
    throw null;
  }
}
