/*
 * Dagger Factory for OnUserGeneratedContentUploadFlowStepSubmitErrorActionEffectService, exposing
 * the single get() method through which Dagger requests that service; its scope and qualifier
 * metadata annotations take no arguments.
 */
package com.galrotro.java.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnUserGeneratedContentUploadFlowStepSubmitErrorActionEffectService_Factory implements Factory<OnUserGeneratedContentUploadFlowStepSubmitErrorActionEffectService> {
  @Override
  public OnUserGeneratedContentUploadFlowStepSubmitErrorActionEffectService get() {
    throw null;
  }
}
