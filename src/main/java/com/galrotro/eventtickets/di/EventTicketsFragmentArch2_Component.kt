/*
 * Declares the feature-scoped Dagger subcomponent that exposes EventTicketsFragmentArch2; Anvil
 * merges FeatureScope contributions into it.
 */
package com.galrotro.eventtickets.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.eventtickets.view.EventTicketsFragmentArch2
import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.Subcomponent

@FeatureScope
@MergeSubcomponent(FeatureScope::class)
@Subcomponent
interface EventTicketsFragmentArch2_Component {
    val fragment: EventTicketsFragmentArch2
}
