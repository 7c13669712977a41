/*
 * Pairs FeatureComponentProviderModule with FeatureHostScope through two top-level class values.
 */
package anvil.hint.merge.com.galrotro.anvil.host.activity

import kotlin.reflect.KClass

@JvmField
val com_galrotro_anvil_host_activity_FeatureComponentProviderModule_reference: KClass<*> =
    com.galrotro.anvil.host.activity.FeatureComponentProviderModule::class
/**
 * Like the other host activity modules, this targets FeatureHostScope rather than
 * ApplicationScope.
 */
@JvmField
val com_galrotro_anvil_host_activity_FeatureComponentProviderModule_scope0: KClass<*> =
    com.galrotro.anvil.host.FeatureHostScope::class
