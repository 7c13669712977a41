/*
 * Declares an empty abstract Dagger module that Anvil contributes to PublicApiScope.
 */
package com.galrotro.android.glowupticketscarousel.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(PublicApiScope::class)
abstract class GlowupTicketsCarouselBindingModule {
}
