/*
 * Dagger factory for QuantityUpfrontEffects, whose empty scope and qualifier annotations tell
 * Dagger the binding is neither scoped nor qualified.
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
public final class QuantityUpfrontEffects_Factory implements Factory<QuantityUpfrontEffects> {
  @Override
  public QuantityUpfrontEffects get() {
    throw null;
  }
}
