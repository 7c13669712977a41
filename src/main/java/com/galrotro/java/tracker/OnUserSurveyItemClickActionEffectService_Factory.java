/*
 * Dagger Factory bound to supply OnUserSurveyItemClickActionEffectService through get(); it keeps
 * no state and declares no constructor dependencies.
 */
package com.galrotro.java.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnUserSurveyItemClickActionEffectService_Factory implements Factory<OnUserSurveyItemClickActionEffectService> {
  @Override
  public final OnUserSurveyItemClickActionEffectService get() {
    throw null;
  }
}
