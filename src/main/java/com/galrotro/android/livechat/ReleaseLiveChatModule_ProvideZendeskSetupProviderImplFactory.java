/*
 * Dagger-generated Factory for a binding from the release module; a component reaches the
 * binding's value only through its single get method.
 */
package com.galrotro.android.livechat;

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
public final class ReleaseLiveChatModule_ProvideZendeskSetupProviderImplFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
