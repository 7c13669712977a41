/*
 * Dagger-generated raw Factory for the class named in its own name, with Dagger's generated,
 * qualifier and scope metadata annotations.
 */
package com.galrotro.android.shortcuts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AppShortcutsControllerInitializer_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
