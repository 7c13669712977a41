/*
 * Declares an internal interface that only extends GlowupTicketsCarouselFeatureDagger, adding
 * nothing.
 */
package com.galrotro.android.glowupticketscarousel.di

internal interface GlowupTicketsCarouselFeatureDaggerGeneratedImplMarker : GlowupTicketsCarouselFeatureDagger
