/*
 * Turns an AnalyticsModule companion provider into a Dagger Factory of
 * IsThirdPartyServiceActiveLogic, reached through get(); empty qualifier and scope metadata mark
 * the binding as unqualified and unscoped.
 */
package com.galrotro.android.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsModule_Companion_ProvideIsThirdPartyServiceActiveLogicFactory implements Factory<IsThirdPartyServiceActiveLogic> {
  @Override
  public IsThirdPartyServiceActiveLogic get() {
    throw null;
  }
}
