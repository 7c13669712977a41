/*
 * Pairs TaxonomyFragmentDagger_FeatureDependencyGraphProviderModule with FeatureHostScope,
 * alongside the matching provider component in this package.
 */
package anvil.hint.merge.com.galrotro.android.taxonomy.di

import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyFragmentDagger_FeatureDependencyGraphProviderModule_reference: KClass<*> =
    com.galrotro.android.taxonomy.di.TaxonomyFragmentDagger_FeatureDependencyGraphProviderModule::class
/**
 * Keeping this scope identical to the provider component's keeps the two in one host graph.
 */
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyFragmentDagger_FeatureDependencyGraphProviderModule_scope0: KClass<*> =
    FeatureHostScope::class
