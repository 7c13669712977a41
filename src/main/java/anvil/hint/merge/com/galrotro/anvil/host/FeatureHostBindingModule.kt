/*
 * Pairs FeatureHostBindingModule with FeatureHostScope, both from the com.galrotro.anvil.host
 * package.
 */
package anvil.hint.merge.com.galrotro.anvil.host

import kotlin.reflect.KClass

/**
 * The hint package mirrors the referenced class's package here.
 */
@JvmField
val com_galrotro_anvil_host_FeatureHostBindingModule_reference: KClass<*> =
    com.galrotro.anvil.host.FeatureHostBindingModule::class
@JvmField
val com_galrotro_anvil_host_FeatureHostBindingModule_scope0: KClass<*> =
    com.galrotro.anvil.host.FeatureHostScope::class
