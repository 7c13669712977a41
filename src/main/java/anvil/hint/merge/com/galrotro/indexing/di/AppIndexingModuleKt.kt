/*
 * Exposes AppIndexingModule and FeatureScope as top-level KClass values, pairing the module with
 * its scope for merging.
 */
package anvil.hint.merge.com.galrotro.indexing.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.indexing.di.AppIndexingModule
import kotlin.reflect.KClass

public val com_galrotro_indexing_di_AppIndexingModule_reference: KClass<AppIndexingModule> =
    AppIndexingModule::class

public val com_galrotro_indexing_di_AppIndexingModule_scope0: KClass<FeatureScope> =
    FeatureScope::class
