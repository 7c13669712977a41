package anvil.hint

import com.galrotro.android.taxonomy.di.TaxonomyFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_reference: KClass<*> =
    TaxonomyFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule::class
/**
 * FeatureScope, like the auth RuntimeHelperModule, so this goes into FeatureScope components, not
 * host ones.
 */
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_scope0: KClass<*> =
    FeatureScope::class
