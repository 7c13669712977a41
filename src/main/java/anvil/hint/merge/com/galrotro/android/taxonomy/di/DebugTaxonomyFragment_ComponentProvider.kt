/*
 * Pairs DebugTaxonomyFragment_ComponentProvider with FeatureHostScope so it can be merged under
 * that host scope.
 */
package anvil.hint.merge.com.galrotro.android.taxonomy.di

import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

@JvmField
val com_galrotro_android_taxonomy_di_DebugTaxonomyFragment_ComponentProvider_reference: KClass<*> =
    com.galrotro.android.taxonomy.di.DebugTaxonomyFragment_ComponentProvider::class
/**
 * The scope is named through the import, unlike the fully qualified reference above.
 */
@JvmField
val com_galrotro_android_taxonomy_di_DebugTaxonomyFragment_ComponentProvider_scope0: KClass<*> =
    FeatureHostScope::class
