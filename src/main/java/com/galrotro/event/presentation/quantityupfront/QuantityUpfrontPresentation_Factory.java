/*
 * Dagger factory for QuantityUpfrontPresentation, a binding left unscoped and unqualified, so any
 * reuse of one instance is up to the component.
 */
package com.galrotro.event.presentation.quantityupfront;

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
public final class QuantityUpfrontPresentation_Factory implements Factory<QuantityUpfrontPresentation> {
  @Override
  public QuantityUpfrontPresentation get() {
    throw null;
  }
}
