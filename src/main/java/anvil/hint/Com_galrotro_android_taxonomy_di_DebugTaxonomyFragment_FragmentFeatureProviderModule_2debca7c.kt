/*
 * Records that DebugTaxonomyFragment_Module is contributed to FeatureHostScope, so a component
 * merged for that scope can pick it up.
 */
package anvil.hint

import com.galrotro.android.taxonomy.di.DebugTaxonomyFragment_Module
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

@JvmField
val com_galrotro_android_taxonomy_di_DebugTaxonomyFragment_FragmentFeatureProviderModule_reference: KClass<*> =
    DebugTaxonomyFragment_Module::class
/**
 * With just this one scope property, the module joins only FeatureHostScope.
 */
@JvmField
val com_galrotro_android_taxonomy_di_DebugTaxonomyFragment_FragmentFeatureProviderModule_scope0: KClass<*> =
    FeatureHostScope::class
