/*
 * Implements Dagger's Factory for the fragment's nested Dependencies type, whose get() the
 * component calls on request; the empty qualifier and scope annotations mark the binding
 * unqualified and unscoped.
 */
package com.galrotro.third_party_deeplink_resolver.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ThirdPartyDeeplinkResolverFragment_Dependencies_Factory
        implements Factory<ThirdPartyDeeplinkResolverFragment.Dependencies> {
  @Override
  public final ThirdPartyDeeplinkResolverFragment.Dependencies get() {
    throw null;
  }
}
