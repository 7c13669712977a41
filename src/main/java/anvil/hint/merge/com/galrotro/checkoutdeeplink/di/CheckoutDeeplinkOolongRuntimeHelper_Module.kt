/*
 * Pairs CheckoutDeeplinkOolongRuntimeHelper_Module with FeatureScope. The reference value stops
 * compiling if the module is renamed or moved, so the hint cannot silently go stale.
 */
package anvil.hint.merge.com.galrotro.checkoutdeeplink.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.checkoutdeeplink.di.CheckoutDeeplinkOolongRuntimeHelper_Module
import kotlin.reflect.KClass

public val com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkOolongRuntimeHelper_Module_reference: KClass<*> =
    CheckoutDeeplinkOolongRuntimeHelper_Module::class

public val com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkOolongRuntimeHelper_Module_scope0: KClass<*> =
    FeatureScope::class
