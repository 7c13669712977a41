package com.galrotro.third_party_deeplink_resolver.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory keyed to CyneTorDeeplinkFragment. The component calls get() wherever the
 * fragment is injected.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CyneTorDeeplinkFragment_Factory implements Factory<CyneTorDeeplinkFragment> {
  @Override
  public CyneTorDeeplinkFragment get() {
    throw null;
  }
}
