/*
 * Places TaxonomyApplicationBindingModule under ApplicationScope by pairing two class values that
 * share a name prefix.
 */
package anvil.hint.merge.com.galrotro.android.taxonomy.di

import kotlin.reflect.KClass

@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyApplicationBindingModule_reference: KClass<*> =
    com.galrotro.android.taxonomy.di.TaxonomyApplicationBindingModule::class
/**
 * TaxonomyApplicationModule and FenbenorModule target this same ApplicationScope class.
 */
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyApplicationBindingModule_scope0: KClass<*> =
    com.galrotro.android.di.application.ApplicationScope::class
