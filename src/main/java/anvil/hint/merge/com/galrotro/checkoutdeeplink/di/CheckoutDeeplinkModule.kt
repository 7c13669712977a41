/*
 * Pairs CheckoutDeeplinkModule with FeatureScope through a reference value and a scope value; the
 * second value must be kept in step with the module's scope.
 */
package anvil.hint.merge.com.galrotro.checkoutdeeplink.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.checkoutdeeplink.di.CheckoutDeeplinkModule
import kotlin.reflect.KClass

public val com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkModule_reference: KClass<*> =
    CheckoutDeeplinkModule::class

public val com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkModule_scope0: KClass<*> =
    FeatureScope::class
