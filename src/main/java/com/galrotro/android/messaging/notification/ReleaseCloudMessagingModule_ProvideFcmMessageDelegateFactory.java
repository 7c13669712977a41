package com.galrotro.android.messaging.notification;

import com.galrotro.android.receiver.FcmMessageDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for FcmMessageDelegate from ReleaseCloudMessagingModule; anything depending on the
 * delegate receives it through get().
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ReleaseCloudMessagingModule_ProvideFcmMessageDelegateFactory implements Factory<FcmMessageDelegate> {
  @Override
  public FcmMessageDelegate get() {
    throw null;
  }
}
