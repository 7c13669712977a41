/*
 * Contributed to AppScope so the app-level graph can create the EventTicketsFragmentArch2
 * subcomponent.
 */
package com.galrotro.eventtickets.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface EventTicketsFragmentArch2_ComponentProvider {
    fun provideEventTicketsFragmentArch2_Component(): EventTicketsFragmentArch2_Component
}
