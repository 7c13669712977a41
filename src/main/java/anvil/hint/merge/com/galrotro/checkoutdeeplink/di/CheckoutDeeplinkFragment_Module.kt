/*
 * Pairs CheckoutDeeplinkFragment_Module with FeatureHostScope, while
 * CheckoutDeeplinkFragment_ComponentAnvilModule, also for this fragment, is paired with
 * FeatureScope.
 */
package anvil.hint.merge.com.galrotro.checkoutdeeplink.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.checkoutdeeplink.di.CheckoutDeeplinkFragment_Module
import kotlin.reflect.KClass

public val com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkFragment_Module_reference: KClass<*> =
    CheckoutDeeplinkFragment_Module::class

public val com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkFragment_Module_scope0: KClass<*> =
    FeatureHostScope::class
