/*
 * Pairs CheckoutDeeplinkFragment_ComponentProvider with FeatureHostScope. Both value names begin
 * with that class's underscored package path, which keeps them from clashing with sibling hints in
 * the same package.
 */
package anvil.hint.merge.com.galrotro.checkoutdeeplink.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.checkoutdeeplink.di.CheckoutDeeplinkFragment_ComponentProvider
import kotlin.reflect.KClass

public val com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkFragment_ComponentProvider_reference: KClass<*> =
    CheckoutDeeplinkFragment_ComponentProvider::class

public val com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkFragment_ComponentProvider_scope0: KClass<*> =
    FeatureHostScope::class
