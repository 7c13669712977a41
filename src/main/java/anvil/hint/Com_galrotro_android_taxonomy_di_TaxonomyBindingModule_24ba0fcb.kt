/*
 * Lists TaxonomyBindingModule as a contribution to FeatureScope, the same scope both
 * runtime-helper hints in this package target.
 */
package anvil.hint

import com.galrotro.android.taxonomy.di.TaxonomyBindingModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * This property and scope0 share one name prefix, which ties the class to its scope.
 */
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyBindingModule_reference: KClass<*> =
    TaxonomyBindingModule::class
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyBindingModule_scope0: KClass<*> =
    FeatureScope::class
