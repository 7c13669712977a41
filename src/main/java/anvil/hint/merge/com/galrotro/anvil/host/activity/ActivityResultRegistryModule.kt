/*
 * Pairs ActivityResultRegistryModule with FeatureHostScope so it joins the feature host graph.
 */
package anvil.hint.merge.com.galrotro.anvil.host.activity

import kotlin.reflect.KClass

/**
 * The referenced class lives in com.galrotro.android.anvil.activity, not this hint package.
 */
@JvmField
val com_galrotro_anvil_host_activity_ActivityResultRegistryModule_reference: KClass<*> =
    com.galrotro.android.anvil.activity.ActivityResultRegistryModule::class
@JvmField
val com_galrotro_anvil_host_activity_ActivityResultRegistryModule_scope0: KClass<*> =
    com.galrotro.anvil.host.FeatureHostScope::class
