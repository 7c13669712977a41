/*
 * Dagger Factory for the FcmTokenUpdateListener binding. It keeps no module or providers, and its
 * empty qualifier and scope metadata make the binding unqualified and unscoped.
 */
package com.galrotro.android.messaging.notification;

import com.galrotro.android.messaging.FcmTokenUpdateListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ReleaseCloudMessagingModule_ProvideCloudMessagingFcmInstanceIdCallbackFactory implements Factory<FcmTokenUpdateListener> {
  @Override
  public FcmTokenUpdateListener get() {
    throw null;
  }
}
