/*
 * Exposes AppIndexingCoreModule and FeatureScope as top-level KClass values, pairing the module
 * with its scope for merging.
 */
package anvil.hint.merge.com.galrotro.indexing.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.indexing.di.AppIndexingCoreModule
import kotlin.reflect.KClass

public val com_galrotro_indexing_di_AppIndexingCoreModule_reference: KClass<AppIndexingCoreModule> =
    AppIndexingCoreModule::class

public val com_galrotro_indexing_di_AppIndexingCoreModule_scope0: KClass<FeatureScope> =
    FeatureScope::class
