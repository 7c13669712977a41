/*
 * Empty Dagger module object contributed to FeatureScope, which declares no bindings.
 */
package anvil.module.com.galrotro.parties.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(
    FeatureScope::class
)
@Module
public object PartiesFragment_ComponentAnvilModule
