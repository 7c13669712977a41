/*
 * Dagger-generated Factory for one companion-module binding; the component reaches the binding's
 * value only through the single get override below.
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
public final class AppSupportModule_Companion_ProvideZendeskConfigFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
