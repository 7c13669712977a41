/*
 * Exposes AppIndexingPlaceholderModule and AppScope as top-level KClass values, pairing the module
 * with its scope for code scanning this package.
 */
package anvil.hint.merge.com.galrotro.indexing.di

import dev.zacsweers.metro.AppScope
import com.galrotro.indexing.di.AppIndexingPlaceholderModule
import kotlin.reflect.KClass

public val com_galrotro_indexing_di_AppIndexingPlaceholderModule_reference: KClass<AppIndexingPlaceholderModule> =
    AppIndexingPlaceholderModule::class

public val com_galrotro_indexing_di_AppIndexingPlaceholderModule_scope0: KClass<AppScope> =
    AppScope::class
