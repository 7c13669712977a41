/*
 * Backs an AnalyticsModule companion provider typed as FcmTokenUpdateListener, reached through
 * get(). The package also holds a second factory for the same listener type, and both carry empty
 * qualifier and scope metadata.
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
public final class AnalyticsModule_Companion_ProvideAppsFlyerFcmInstanceIdListenerFactory implements Factory<FcmTokenUpdateListener> {
  @Override
  public FcmTokenUpdateListener get() {
    throw null;
  }
}
