/*
 * Pairs CheckoutDeeplinkBindingModule with FeatureScope: the first value keeps a compile-time link
 * to the module, and the second names the scope it belongs to.
 */
package anvil.hint.merge.com.galrotro.checkoutdeeplink.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.checkoutdeeplink.di.CheckoutDeeplinkBindingModule
import kotlin.reflect.KClass

public val com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkBindingModule_reference: KClass<*> =
    CheckoutDeeplinkBindingModule::class

public val com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkBindingModule_scope0: KClass<*> =
    FeatureScope::class
