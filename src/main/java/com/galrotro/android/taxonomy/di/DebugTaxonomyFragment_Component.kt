/*
 * A Dagger subcomponent in feature scope, into which Anvil merges modules contributed to that
 * scope; it exposes only the debug taxonomy fragment.
 */
package com.galrotro.android.taxonomy.di

import com.galrotro.android.taxonomy.view.DebugTaxonomyFragment
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.Subcomponent

@MergeSubcomponent(FeatureScope::class)
@FeatureScope
@Subcomponent
interface DebugTaxonomyFragment_Component {

    val fragment: DebugTaxonomyFragment
}
