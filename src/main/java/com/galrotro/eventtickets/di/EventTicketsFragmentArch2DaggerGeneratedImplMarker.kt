/*
 * Declares a file-private sealed subtype of EventTicketsFragmentArch2Dagger with no members.
 */
package com.galrotro.eventtickets.di

private sealed interface EventTicketsFragmentArch2DaggerGeneratedImplMarker :
    EventTicketsFragmentArch2Dagger
