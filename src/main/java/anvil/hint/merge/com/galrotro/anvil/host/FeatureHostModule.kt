/*
 * Pairs FeatureHostModule with FeatureHostScope, though the module itself lives in
 * com.galrotro.di.host.
 */
package anvil.hint.merge.com.galrotro.anvil.host

import kotlin.reflect.KClass

/**
 * The hint package follows the scope's package, not this class's.
 */
@JvmField
val com_galrotro_anvil_host_FeatureHostModule_reference: KClass<*> =
    com.galrotro.di.host.FeatureHostModule::class
@JvmField
val com_galrotro_anvil_host_FeatureHostModule_scope0: KClass<*> =
    com.galrotro.anvil.host.FeatureHostScope::class
