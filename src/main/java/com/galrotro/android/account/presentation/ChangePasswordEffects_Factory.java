/*
 * Dagger Factory for ChangePasswordEffects; it holds no provider fields, so get draws on no
 * inputs, and its scope and qualifier metadata annotations carry no values.
 */
package com.galrotro.android.account.presentation;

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
public final class ChangePasswordEffects_Factory implements Factory<ChangePasswordEffects> {
  @Override
  public ChangePasswordEffects get() {
    throw null;
  }
}
