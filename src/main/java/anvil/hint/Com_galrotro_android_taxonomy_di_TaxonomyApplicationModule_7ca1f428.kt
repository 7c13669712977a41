/*
 * Contributes TaxonomyApplicationModule to ApplicationScope, the scope named by its single scope0
 * property.
 */
package anvil.hint

import com.galrotro.android.taxonomy.di.TaxonomyApplicationModule
import com.galrotro.android.di.application.ApplicationScope
import kotlin.reflect.KClass

@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyApplicationModule_reference: KClass<*> =
    TaxonomyApplicationModule::class
@JvmField
val com_galrotro_android_taxonomy_di_TaxonomyApplicationModule_scope0: KClass<*> =
    ApplicationScope::class
