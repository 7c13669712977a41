/*
 * Dagger Factory that hands out the shared UserAgentInterceptor.INSTANCE, so every get() call
 * yields the same object rather than a new interceptor. Before returning, it reads LOG_LEVEL from
 * InterceptorModule's companion.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.contract.Log;
import com.galrotro.android.network.UserAgentInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideUserAgentInterceptorFactory implements Factory<UserAgentInterceptor> {
  @Override
  public final UserAgentInterceptor get() {
    // Reading LOG_LEVEL makes sure InterceptorModule is initialized.
    Log.LogLevel level = InterceptorModule.Companion.getLOG_LEVEL();
    return UserAgentInterceptor.INSTANCE;
  }

  /**
   * Empty nested holder class; it declares no members.
   */
  public static final class InstanceHolder {}
}
