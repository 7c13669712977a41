/*
 * Pairs TaxonomyApplicationModule with ApplicationScope, so its bindings sit at application level,
 * not feature level.
 */
package anvil.hint.merge.com.galrotro.android.taxonomy.di

import kotlin.reflect.KClass

@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyApplicationModule_reference: KClass<*> =
    com.galrotro.android.taxonomy.di.TaxonomyApplicationModule::class
/**
 * The scope value must name the scope class itself, not a component.
 */
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyApplicationModule_scope0: KClass<*> =
    com.galrotro.android.di.application.ApplicationScope::class
