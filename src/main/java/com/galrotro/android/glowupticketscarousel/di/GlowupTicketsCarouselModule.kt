package com.galrotro.android.glowupticketscarousel.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Anvil contributes this module to PublicApiScope; it declares no provider methods.
 */
@Module
@ContributesTo(PublicApiScope::class)
class GlowupTicketsCarouselModule {
}
