/*
 * Internal interface that extends MlbTicketsCarouselFragmentDagger and adds no members.
 */
package com.galrotro.android.mlbticketscarousel.di

internal interface MlbTicketsCarouselFragmentDaggerGeneratedImplMarker :
    MlbTicketsCarouselFragmentDagger
