/*
 * A Dagger subcomponent in the Anvil FeatureScope that exposes the PerformerFragment, with
 * contributions to FeatureScope merged into it.
 */
package com.galrotro.performer.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.performer.view.fragment.PerformerFragment
import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.Subcomponent

@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
@Subcomponent
public interface PerformerFragment_Component {
    /**
     * Dagger must find a binding for PerformerFragment within this subcomponent's graph to supply
     * it.
     */
    public val fragment: PerformerFragment
}
