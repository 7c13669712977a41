/*
 * Declares a file-private sealed subtype of TicketsCarouselFragmentArch2Dagger with no members.
 */
package com.galrotro.eventtickets.di

private sealed interface TicketsCarouselFragmentArch2DaggerGeneratedImplMarker :
    TicketsCarouselFragmentArch2Dagger
