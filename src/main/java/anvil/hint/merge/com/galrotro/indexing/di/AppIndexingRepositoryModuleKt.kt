/*
 * Exposes AppIndexingRepositoryModule and FeatureScope as top-level KClass values, pairing the
 * module with its scope for code that scans this package.
 */
package anvil.hint.merge.com.galrotro.indexing.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.indexing.di.AppIndexingRepositoryModule
import kotlin.reflect.KClass

public val com_galrotro_indexing_di_AppIndexingRepositoryModule_reference: KClass<AppIndexingRepositoryModule> =
    AppIndexingRepositoryModule::class

public val com_galrotro_indexing_di_AppIndexingRepositoryModule_scope0: KClass<FeatureScope> =
    FeatureScope::class
