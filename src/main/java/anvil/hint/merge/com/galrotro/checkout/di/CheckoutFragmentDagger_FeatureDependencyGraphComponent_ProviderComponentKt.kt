/*
 * Pairs the provider component's class with FeatureHostScope as two top-level values. The class
 * reference is internal, so only code in this module can see it, while the scope value stays
 * public.
 */
package anvil.hint.merge.com.galrotro.checkout.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.checkout.di.CheckoutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent

internal val com_galrotro_checkout_di_CheckoutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_reference = CheckoutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent::class

val com_galrotro_checkout_di_CheckoutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_scope0 = FeatureHostScope::class
