/*
 * A Dagger subcomponent in FeatureScope that Anvil merges with contributions, and it exposes the
 * auth fragment.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.view.AuthFragment
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.MergeSubcomponent
import dagger.Subcomponent

@MergeSubcomponent(scope = FeatureScope::class)
@FeatureScope
@Subcomponent
interface AuthFragment_Component {
    val fragment: AuthFragment
}
