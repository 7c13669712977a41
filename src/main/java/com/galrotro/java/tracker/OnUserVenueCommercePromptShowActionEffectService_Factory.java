/*
 * Dagger factory declared for the OnUserVenueCommercePromptShowActionEffectService binding. It
 * keeps no fields or injected providers, and its scope and qualifier metadata annotations are
 * given no values.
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
public final class OnUserVenueCommercePromptShowActionEffectService_Factory implements Factory<OnUserVenueCommercePromptShowActionEffectService> {
  @Override
  public OnUserVenueCommercePromptShowActionEffectService get() {
    throw null;
  }
}
