/*
 * Private marker interface extending ThirdPartyDeeplinkResolverFragmentDagger, with no members of
 * its own.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

private interface ThirdPartyDeeplinkResolverFragmentDaggerGeneratedImplMarker : ThirdPartyDeeplinkResolverFragmentDagger
