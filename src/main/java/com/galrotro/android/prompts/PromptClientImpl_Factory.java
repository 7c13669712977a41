package com.galrotro.android.prompts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that Dagger uses to obtain PromptClientImpl instances.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PromptClientImpl_Factory implements Factory<PromptClientImpl> {
  @Override
  public final Object get() {
    throw null;
  }
}
