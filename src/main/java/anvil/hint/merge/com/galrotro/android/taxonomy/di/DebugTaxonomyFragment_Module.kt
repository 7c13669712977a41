/*
 * Pairs DebugTaxonomyFragment_Module with FeatureHostScope, the same scope as the fragment's
 * component provider.
 */
package anvil.hint.merge.com.galrotro.android.taxonomy.di

import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

@JvmField
val com_galrotro_android_taxonomy_di_DebugTaxonomyFragment_Module_reference: KClass<*> =
    com.galrotro.android.taxonomy.di.DebugTaxonomyFragment_Module::class
/**
 * The 0 suffix numbers the scope entries; this pairing lists only one.
 */
@JvmField
val com_galrotro_android_taxonomy_di_DebugTaxonomyFragment_Module_scope0: KClass<*> =
    FeatureHostScope::class
