/*
 * Contributes an empty Dagger module to FeatureScope, carrying no bindings.
 */
package anvil.module.com.galrotro.checkout.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(FeatureScope::class)
@dagger.Module
public class CheckoutFragment_ComponentAnvilModule
