/*
 * Adds TaxonomyApplicationBindingModule to ApplicationScope, alongside the
 * TaxonomyApplicationModule hint for that scope.
 */
package anvil.hint

import com.galrotro.android.taxonomy.di.TaxonomyApplicationBindingModule
import com.galrotro.android.di.application.ApplicationScope
import kotlin.reflect.KClass

@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyApplicationBindingModule_reference: KClass<*> =
    TaxonomyApplicationBindingModule::class
/**
 * The scope here must match the scope of the component meant to receive these bindings.
 */
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyApplicationBindingModule_scope0: KClass<*> =
    ApplicationScope::class
