/*
 * Supplies PartiesPresentation through Dagger's Factory interface; the dependency graph calls
 * get() whenever a PartiesPresentation is requested, unqualified and unscoped.
 */
package com.galrotro.parties.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PartiesPresentation_Factory implements Factory<PartiesPresentation> {
  @Override
  public PartiesPresentation get() {
    throw null;
  }
}
