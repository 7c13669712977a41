/*
 * Dagger Factory for ChangePhoneEffects with no stored providers, so get takes nothing in; its
 * scope and qualifier metadata annotations are empty.
 */
package com.galrotro.android.changephone.presentation;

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
public final class ChangePhoneEffects_Factory implements Factory<ChangePhoneEffects> {
  @Override
  public ChangePhoneEffects get() {
    throw null;
  }
}
