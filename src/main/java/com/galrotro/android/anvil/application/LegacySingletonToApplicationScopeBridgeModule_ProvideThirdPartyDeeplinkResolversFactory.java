/*
 * Dagger Factory whose binding key is a Set of ThirdPartyDeeplinkResolver. The bridge module
 * therefore supplies the resolvers together as one Set value, which a component obtains through
 * get().
 */
package com.galrotro.android.anvil.application;

import com.galrotro.third_party_deeplink_resolver.presentation.resolver.ThirdPartyDeeplinkResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideThirdPartyDeeplinkResolversFactory implements Factory<Set<ThirdPartyDeeplinkResolver>> {
  @Override
  public Set<ThirdPartyDeeplinkResolver> get() {
    throw null;
  }
}
