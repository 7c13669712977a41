/*
 * Pairs CheckoutFragmentDagger_FeatureDependencyGraphProviderModule's class with FeatureHostScope
 * as two top-level values, so anything reading them can tie the module to that scope.
 */
package anvil.hint.merge.com.galrotro.checkout.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.checkout.di.CheckoutFragmentDagger_FeatureDependencyGraphProviderModule

val com_galrotro_checkout_di_CheckoutFragmentDagger_FeatureDependencyGraphProviderModule_reference = CheckoutFragmentDagger_FeatureDependencyGraphProviderModule::class

val com_galrotro_checkout_di_CheckoutFragmentDagger_FeatureDependencyGraphProviderModule_scope0 = FeatureHostScope::class
