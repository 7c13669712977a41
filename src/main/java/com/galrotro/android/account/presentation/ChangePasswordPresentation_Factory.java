/*
 * Implements Dagger's Factory for ChangePasswordPresentation with no injected providers, and its
 * scope and qualifier metadata annotations are left without values.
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
public final class ChangePasswordPresentation_Factory implements Factory<ChangePasswordPresentation> {
  @Override
  public ChangePasswordPresentation get() {
    throw null;
  }
}
