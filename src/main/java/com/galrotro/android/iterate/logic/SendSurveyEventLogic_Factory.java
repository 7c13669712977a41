/*
 * Dagger Factory bound to SendSurveyEventLogic, with empty scope and qualifier metadata, serving
 * that type through get().
 */
package com.galrotro.android.iterate.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendSurveyEventLogic_Factory implements Factory<SendSurveyEventLogic> {
  @Override
  public SendSurveyEventLogic get() {
    throw null;
  }
}
