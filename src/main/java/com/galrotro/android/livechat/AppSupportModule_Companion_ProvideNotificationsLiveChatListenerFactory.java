/*
 * Dagger-generated Factory that exposes a single binding through get; the empty scope and
 * qualifier metadata mark that binding as unscoped and unqualified.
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
public final class AppSupportModule_Companion_ProvideNotificationsLiveChatListenerFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
