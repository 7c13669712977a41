/*
 * Creates AppsFlyerCloudMessageHandler objects with the no-argument constructor. Every get() call
 * returns a separate handler, and no other bindings are consulted.
 */
package com.galrotro.android.messaging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AppsFlyerCloudMessageHandler_Factory implements Factory<AppsFlyerCloudMessageHandler> {
  @Override
  public AppsFlyerCloudMessageHandler get() {
    return new AppsFlyerCloudMessageHandler();
  }

  public static final class InstanceHolder {
  }
}
