/*
 * Dagger-generated Factory for a support-module binding; a component obtains the binding's value
 * by calling the single get override.
 */
package com.galrotro.android.support;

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
public final class SupportModule_ProvideChatFeatureDelegateFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
