/*
 * Describes, under a given name, how to obtain the bulk event selection fragment: provideComponent
 * asks the component provider for the fragment subcomponent, and provideFragment reads the
 * fragment out of that subcomponent, so chaining the two lambdas turns a component provider into a
 * fragment.
 */
package com.galrotro.android.bulkeventselection.di

import com.galrotro.android.bulkeventselection.view.BulkEventSelectionFragment
import com.galrotro.di.feature.FragmentFeatureProvider

@Suppress(
    "ktlint:standard:no-blank-line-in-list",
    "ktlint:standard:no-consecutive-blank-lines",
    "ktlint:standard:no-empty-first-line-in-class-body",
    "ktlint:standard:no-blank-line-before-rbrace",
)
class BulkEventSelectionFragmentFeatureProvider(
    override val name: String,
) : FragmentFeatureProvider<
    BulkEventSelectionFragment,
    BulkEventSelectionFragment_Component,
    BulkEventSelectionFragment_ComponentProvider,
    > {
    override val provideFragment: (BulkEventSelectionFragment_Component) -> BulkEventSelectionFragment = {
        it.fragment
    }

    override val provideComponent: (BulkEventSelectionFragment_ComponentProvider) -> BulkEventSelectionFragment_Component = {
        it.provideBulkEventSelectionFragment_Component()
    }
}
