/*
 * Implements Dagger's Factory for ThirdPartyDeeplinkResolverFragment, whose get() the component
 * calls for it; the bare qualifier and scope annotations record an unqualified, unscoped binding.
 */
package com.galrotro.third_party_deeplink_resolver.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ThirdPartyDeeplinkResolverFragment_Factory
        implements Factory<ThirdPartyDeeplinkResolverFragment> {
  @Override
  public final ThirdPartyDeeplinkResolverFragment get() {
    throw null;
  }
}
