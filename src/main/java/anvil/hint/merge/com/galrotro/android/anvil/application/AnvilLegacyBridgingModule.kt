/*
 * Pairs a KClass reference typed to exactly AnvilLegacyBridgingModule with ApplicationScope as its
 * scope0 entry, both held as top-level values named after the module.
 */
package anvil.hint.merge.com.galrotro.android.anvil.application

import com.galrotro.android.anvil.application.AnvilLegacyBridgingModule
import com.galrotro.android.di.application.ApplicationScope
import kotlin.reflect.KClass

val com_galrotro_android_anvil_application_AnvilLegacyBridgingModule_reference: KClass<AnvilLegacyBridgingModule> = AnvilLegacyBridgingModule::class
val com_galrotro_android_anvil_application_AnvilLegacyBridgingModule_scope0: KClass<ApplicationScope> = ApplicationScope::class
