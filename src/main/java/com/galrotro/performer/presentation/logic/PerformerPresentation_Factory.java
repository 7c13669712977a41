/*
 * Implements Dagger's Factory for PerformerPresentation, letting a Dagger component obtain that
 * type by calling this class's get() method.
 */
package com.galrotro.performer.presentation.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerformerPresentation_Factory implements Factory<PerformerPresentation> {
  @Override
  public PerformerPresentation get() {
    throw null;
  }
}
