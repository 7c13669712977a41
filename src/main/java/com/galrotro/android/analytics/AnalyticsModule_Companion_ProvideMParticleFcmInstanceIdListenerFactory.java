/*
 * Backs a second AnalyticsModule companion provider typed as FcmTokenUpdateListener, reached
 * through get(), alongside the other listener factory in this package. Neither factory records a
 * qualifier or a scope in its metadata.
 */
package com.galrotro.android.analytics;

import com.galrotro.android.messaging.FcmTokenUpdateListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsModule_Companion_ProvideMParticleFcmInstanceIdListenerFactory implements Factory<FcmTokenUpdateListener> {
  @Override
  public FcmTokenUpdateListener get() {
    throw null;
  }
}
