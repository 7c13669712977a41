package com.galrotro.android.anvil.application;

import com.galrotro.third_party_deeplink_resolver.view.CyneTorDeeplinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for CyneTorDeeplinkHandler. The empty metadata means the binding is unqualified
 * and unscoped.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideCyneTorDeeplinkHandlerFactory implements Factory<CyneTorDeeplinkHandler> {
  @Override
  public CyneTorDeeplinkHandler get() {
    throw null;
  }
}
