/*
 * Dagger-generated Factory that implements the raw Factory interface, which is why the unchecked
 * and rawtypes warnings are suppressed; get is its only member.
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
public final class AppSupportModule_Companion_ProvideUserInfoDelegateFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
