/*
 * Places TaxonomyOolongRuntimeHelper_Module in FeatureScope, the same scope the auth
 * runtime-helper hint uses.
 */
package anvil.hint

import com.galrotro.android.taxonomy.di.TaxonomyOolongRuntimeHelper_Module
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * KClass<*> keeps the field type generic, so one property shape fits any contributed class.
 */
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_reference: KClass<*> =
    TaxonomyOolongRuntimeHelper_Module::class
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_scope0: KClass<*> =
    FeatureScope::class
