/*
 * Dagger factory for the nested Dependencies type of ComposeAccessCodeController; its scope and
 * qualifier metadata are empty, so the binding is unscoped and unqualified, and the factory holds
 * no providers.
 */
package com.galrotro.android.event.ui;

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
public final class ComposeAccessCodeController_Dependencies_Factory implements Factory<ComposeAccessCodeController.Dependencies> {
  @Override
  public ComposeAccessCodeController.Dependencies get() {
    throw null;
  }
}
