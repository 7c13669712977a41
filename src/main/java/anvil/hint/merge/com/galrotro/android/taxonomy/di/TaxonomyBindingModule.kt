/*
 * Pairs TaxonomyBindingModule with FeatureScope rather than the ApplicationScope used by the
 * taxonomy application modules.
 */
package anvil.hint.merge.com.galrotro.android.taxonomy.di

import kotlin.reflect.KClass

@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyBindingModule_reference: KClass<*> =
    com.galrotro.android.taxonomy.di.TaxonomyBindingModule::class
/**
 * Changing this class moves the module to another scope.
 */
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyBindingModule_scope0: KClass<*> =
    com.galrotro.anvil.feature.FeatureScope::class
