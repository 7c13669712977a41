/*
 * Contributed to the FeatureScope component so that it exposes an accessor for the fragment
 * subcomponent, which BulkEventSelectionFragmentFeatureProvider calls in provideComponent to start
 * the fragment lookup.
 */
package com.galrotro.android.bulkeventselection.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo

@Suppress(
    "ktlint:standard:no-blank-line-in-list",
    "ktlint:standard:no-consecutive-blank-lines",
    "ktlint:standard:no-empty-first-line-in-class-body",
    "ktlint:standard:no-blank-line-before-rbrace",
)
@ContributesTo(FeatureScope::class)
interface BulkEventSelectionFragment_ComponentProvider {
    fun provideBulkEventSelectionFragment_Component(): BulkEventSelectionFragment_Component
}
