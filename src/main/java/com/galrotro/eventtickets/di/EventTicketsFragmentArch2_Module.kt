/*
 * Contributes an empty Dagger module to FeatureScope; it declares no bindings.
 */
package com.galrotro.eventtickets.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@ContributesTo(FeatureScope::class)
@Module
class EventTicketsFragmentArch2_Module {}
