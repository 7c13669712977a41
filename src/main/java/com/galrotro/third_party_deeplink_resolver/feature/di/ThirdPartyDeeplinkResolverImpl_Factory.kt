/*
 * Declares a Dagger factory for ThirdPartyDeeplinkResolverImpl whose get() always throws
 * NullPointerException and never returns an instance.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import dagger.internal.Factory

@Suppress("RedundantVisibilityModifier")
public class ThirdPartyDeeplinkResolverImpl_Factory : Factory<ThirdPartyDeeplinkResolverImpl> {
  override public fun get(): ThirdPartyDeeplinkResolverImpl = throw NullPointerException()

  public companion object
}
