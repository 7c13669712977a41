/*
 * Dagger-generated Factory for one binding of the companion module; a component calls its get
 * method whenever it needs that binding's value.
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
public final class AppSupportModule_Companion_ProvideLiveChatControllerImplFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
