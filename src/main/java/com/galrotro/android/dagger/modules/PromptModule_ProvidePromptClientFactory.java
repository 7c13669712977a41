/*
 * Dagger Factory typed to PromptClient, with a static providePromptClient helper that takes the
 * module and a PromptClientImpl.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.prompts.PromptClient;
import com.galrotro.android.prompts.PromptClientImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PromptModule_ProvidePromptClientFactory implements Factory<PromptClient> {
  public static void providePromptClient(PromptModule module, PromptClientImpl impl) {
    // Calling getClass dereferences the module, so a null module throws NullPointerException here.
    module.getClass();
  }

  @Override
  public final PromptClient get() {
    throw null;
  }
}
