/*
 * Dagger-generated Factory; empty scope and qualifier metadata record that this support-module
 * binding has neither a scope nor a qualifier.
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
public final class SupportModule_ProvideZendeskChatFactoryFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
