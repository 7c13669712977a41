/*
 * Registers AppDeepLinkListener with Dagger as a Factory reached through get(); the empty
 * qualifier and scope annotations mark the binding as unqualified and unscoped.
 */
package com.galrotro.android.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppDeepLinkListener_Factory implements Factory<AppDeepLinkListener> {
  @Override
  public AppDeepLinkListener get() {
    throw null;
  }
}
