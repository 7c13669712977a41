/*
 * Implements Dagger's Factory for ThirdPartyDeeplinkResolverPresentation, whose get() the
 * component calls for that type; the argument-free qualifier and scope annotations record an
 * unqualified, unscoped binding.
 */
package com.galrotro.third_party_deeplink_resolver.presentation.resolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ThirdPartyDeeplinkResolverPresentation_Factory
        implements Factory<ThirdPartyDeeplinkResolverPresentation> {
  @Override
  public final ThirdPartyDeeplinkResolverPresentation get() {
    throw null;
  }
}
