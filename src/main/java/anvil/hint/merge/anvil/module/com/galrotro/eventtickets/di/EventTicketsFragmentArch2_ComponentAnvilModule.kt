/*
 * Lets Anvil merge EventTicketsFragmentArch2_ComponentAnvilModule into any component merged with
 * FeatureScope.
 */
package anvil.hint.merge.anvil.module.com.galrotro.eventtickets.di

import anvil.module.com.galrotro.eventtickets.di.EventTicketsFragmentArch2_ComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * The hint's package is anvil.hint.merge followed by the class's own package.
 */
public val anvil_module_com_galrotro_eventtickets_di_EventTicketsFragmentArch2_ComponentAnvilModule_reference: KClass<*> =
    EventTicketsFragmentArch2_ComponentAnvilModule::class
public val anvil_module_com_galrotro_eventtickets_di_EventTicketsFragmentArch2_ComponentAnvilModule_scope0: KClass<*> =
    FeatureScope::class
