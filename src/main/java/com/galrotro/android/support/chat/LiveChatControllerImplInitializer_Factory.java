/*
 * Dagger-generated Factory for the initializer class; the raw Factory type explains the suppressed
 * unchecked and rawtypes warnings on it.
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
public final class LiveChatControllerImplInitializer_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
