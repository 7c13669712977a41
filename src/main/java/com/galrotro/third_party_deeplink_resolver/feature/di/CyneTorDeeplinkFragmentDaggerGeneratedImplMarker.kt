package com.galrotro.third_party_deeplink_resolver.feature.di

/**
 * Subtype of CyneTorDeeplinkFragmentDagger that adds no members of its own.
 */
interface CyneTorDeeplinkFragmentDaggerGeneratedImplMarker : CyneTorDeeplinkFragmentDagger
