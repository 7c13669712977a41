/*
 * Contributes the provider component of the taxonomy feature dependency graph to FeatureHostScope,
 * next to the other taxonomy hints for that scope.
 */
package anvil.hint

import com.galrotro.android.taxonomy.di.TaxonomyFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

/**
 * The contributed type comes from this KClass value, so renaming or moving the class must keep
 * this reference pointing at it.
 */
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_reference: KClass<*> =
    TaxonomyFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent::class
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_scope0: KClass<*> =
    FeatureHostScope::class
