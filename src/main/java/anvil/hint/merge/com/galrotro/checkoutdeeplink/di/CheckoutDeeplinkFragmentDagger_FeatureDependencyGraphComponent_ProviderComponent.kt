/*
 * Pairs the provider component
 * CheckoutDeeplinkFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent with
 * FeatureHostScope, placing it at the host level.
 */
package anvil.hint.merge.com.galrotro.checkoutdeeplink.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.checkoutdeeplink.di.CheckoutDeeplinkFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent
import kotlin.reflect.KClass

public val com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_reference: KClass<*> =
    CheckoutDeeplinkFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent::class

/**
 * FeatureHostScope here, unlike the FeatureScope used by the checkout deeplink binding modules.
 */
public val com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_scope0: KClass<*> =
    FeatureHostScope::class
