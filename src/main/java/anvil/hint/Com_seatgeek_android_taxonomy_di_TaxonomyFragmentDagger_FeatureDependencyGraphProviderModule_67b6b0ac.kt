/*
 * Contributes the feature dependency graph provider module to FeatureHostScope, where the matching
 * provider component hint also lands.
 */
package anvil.hint

import com.galrotro.android.taxonomy.di.TaxonomyFragmentDagger_FeatureDependencyGraphProviderModule
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyFragmentDagger_FeatureDependencyGraphProviderModule_reference: KClass<*> =
    TaxonomyFragmentDagger_FeatureDependencyGraphProviderModule::class
/**
 * A second scope for this module would need a scope1 property beside this one.
 */
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyFragmentDagger_FeatureDependencyGraphProviderModule_scope0: KClass<*> =
    FeatureHostScope::class
