/*
 * Declares an empty Dagger module interface, contributed to the application scope and carrying the
 * internal binding marker, with no members of its own.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker

@ContributesTo(AppScope::class)
@InternalBindingMarker
@dagger.Module
@Suppress("ktlint")
public interface ThirdPartyDeeplinkResolverImpl_ThirdPartyDeeplinkResolver_ApplicationScope_BindingModule_4f324c45
