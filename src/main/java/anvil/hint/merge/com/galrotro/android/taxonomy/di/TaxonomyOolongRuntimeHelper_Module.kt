/*
 * Pairs TaxonomyOolongRuntimeHelper_Module with FeatureScope, like TaxonomyBindingModule.
 */
package anvil.hint.merge.com.galrotro.android.taxonomy.di

import kotlin.reflect.KClass

@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyOolongRuntimeHelper_Module_reference: KClass<*> =
    com.galrotro.android.taxonomy.di.TaxonomyOolongRuntimeHelper_Module::class
/**
 * FeatureScope here comes from com.galrotro.anvil.feature, not the host package.
 */
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyOolongRuntimeHelper_Module_scope0: KClass<*> =
    com.galrotro.anvil.feature.FeatureScope::class
