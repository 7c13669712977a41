/*
 * Dagger-generated Factory for the setup-provider initializer; the component obtains that object
 * only through its single get method.
 */
package com.galrotro.android.support.chat;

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
public final class ZendeskSetupProviderImplInitializer_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
