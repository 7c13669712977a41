/*
 * Dagger factory declared for the OnUserVenueCommercePromptClickActionEffectService binding. It
 * stores no fields or providers, and its empty scope and qualifier metadata give the binding
 * neither a scope nor a qualifier.
 */
package com.galrotro.java.tracker;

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
public final class OnUserVenueCommercePromptClickActionEffectService_Factory implements Factory<OnUserVenueCommercePromptClickActionEffectService> {
  @Override
  public OnUserVenueCommercePromptClickActionEffectService get() {
    throw null;
  }
}
