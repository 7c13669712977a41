/*
 * An empty Dagger module contributed to FeatureScope; it supplies no bindings of its own.
 */
package anvil.module.com.galrotro.checkoutdeeplink.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(FeatureScope::class)
@Module
class CheckoutDeeplinkFragment_ComponentAnvilModule
