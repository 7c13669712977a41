/*
 * Anvil-merged FeatureScope subcomponent whose only accessor returns the bulk event selection
 * fragment.
 */
package com.galrotro.android.bulkeventselection.di

import com.galrotro.android.bulkeventselection.view.BulkEventSelectionFragment
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.MergeSubcomponent

@FeatureScope
@MergeSubcomponent(FeatureScope::class)
interface BulkEventSelectionFragment_Component {
    val fragment: BulkEventSelectionFragment
}
