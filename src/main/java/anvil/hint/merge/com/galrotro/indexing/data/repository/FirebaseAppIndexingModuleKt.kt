/*
 * Exposes FirebaseAppIndexingModule and AppScope as top-level KClass values, pairing the module
 * with its scope for code that scans this package.
 */
package anvil.hint.merge.com.galrotro.indexing.data.repository

import dev.zacsweers.metro.AppScope
import com.galrotro.indexing.data.repository.FirebaseAppIndexingModule
import kotlin.reflect.KClass

public val com_galrotro_indexing_data_repository_FirebaseAppIndexingModule_reference: KClass<FirebaseAppIndexingModule> =
    FirebaseAppIndexingModule::class

public val com_galrotro_indexing_data_repository_FirebaseAppIndexingModule_scope0: KClass<AppScope> =
    AppScope::class
