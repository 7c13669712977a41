/*
 * Pairs TaxonomyFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent with
 * FeatureHostScope, linking the taxonomy fragment's dependency-graph provider component to the
 * host.
 */
package anvil.hint.merge.com.galrotro.android.taxonomy.di

import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_reference: KClass<*> =
    com.galrotro.android.taxonomy.di.TaxonomyFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent::class
/**
 * Both taxonomy fragment dependency-graph provider types point at this same FeatureHostScope
 * class.
 */
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_scope0: KClass<*> =
    FeatureHostScope::class
