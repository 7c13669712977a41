/*
 * Dagger Factory for the default VoiceSearchController binding, keeping no dependencies; its get()
 * never yields a controller.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.utilities.voicesearch.VoiceSearchController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VoiceSearchModule_ProvideDefaultVoiceSearchController$galrotro_android_releaseFactory implements Factory<VoiceSearchController> {
  @Override
  public VoiceSearchController get() {
    // Throwing null raises a NullPointerException, so every call to get() ends in that exception.
    throw null;
  }
}
