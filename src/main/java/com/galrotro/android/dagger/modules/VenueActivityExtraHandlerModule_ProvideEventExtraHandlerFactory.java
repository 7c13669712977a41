/*
 * Dagger Factory for a VenueExtraHandler, with no fields; its get() never returns a handler.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.navigation.VenueExtraHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VenueActivityExtraHandlerModule_ProvideEventExtraHandlerFactory implements Factory<VenueExtraHandler> {
  @Override
  public VenueExtraHandler get() {
    // Throwing null raises a NullPointerException, so every call to get() ends in that exception.
    throw null;
  }
}
