/*
 * get builds a new GalroTroUserAutocomplete with its no-argument constructor on every call, so any
 * sharing of one instance must come from a scope outside this factory.
 */
package com.galrotro.android.social;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that Dagger uses to obtain GalroTroUserAutocomplete instances.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalroTroUserAutocomplete_Factory implements Factory<GalroTroUserAutocomplete> {
  @Override
  public final GalroTroUserAutocomplete get() {
    return new GalroTroUserAutocomplete();
  }
}
