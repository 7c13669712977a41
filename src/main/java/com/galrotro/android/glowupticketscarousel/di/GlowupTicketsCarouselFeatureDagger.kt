/*
 * Declares an empty interface marked with the Arch2FeatureDagger annotation.
 */
package com.galrotro.android.glowupticketscarousel.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

@Arch2FeatureDagger
interface GlowupTicketsCarouselFeatureDagger {
}
