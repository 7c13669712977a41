/*
 * Tells how to obtain a PerformerFragment through dependency injection. provideComponent asks a
 * PerformerFragment_ComponentProvider for a PerformerFragment_Component, and provideFragment then
 * reads the fragment from that component, so the two are used in that order.
 */
package com.galrotro.performer.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.performer.view.fragment.PerformerFragment

/**
 * name comes from the caller; the factory in this package passes PerformerFragment's fully
 * qualified class name.
 */
public class PerformerFragmentProvider(
    override val name: String,
) : FragmentFeatureProvider<PerformerFragment, PerformerFragment_Component, PerformerFragment_ComponentProvider> {
    override val provideFragment: (PerformerFragment_Component) -> PerformerFragment = { component -> component.fragment }

    override val provideComponent: (PerformerFragment_ComponentProvider) -> PerformerFragment_Component = { provider -> provider.providePerformerFragment_Component() }
}
