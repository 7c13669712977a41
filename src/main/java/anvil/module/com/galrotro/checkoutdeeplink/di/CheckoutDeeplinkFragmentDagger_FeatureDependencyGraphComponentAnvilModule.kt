/*
 * Declares an empty Dagger module contributed to FeatureScope; with no body, it provides no
 * bindings.
 */
package anvil.module.com.galrotro.checkoutdeeplink.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(FeatureScope::class)
@Module
class CheckoutDeeplinkFragmentDagger_FeatureDependencyGraphComponentAnvilModule
