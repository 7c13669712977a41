/*
 * Pairs a KClass reference to AnvilBridgeModule with ApplicationScope as its first scope, in
 * values named after the module's full class name.
 */
package anvil.hint.merge.com.galrotro.android.anvil

import com.galrotro.android.anvil.AnvilBridgeModule
import com.galrotro.android.di.application.ApplicationScope
import kotlin.reflect.KClass

val com_galrotro_android_anvil_AnvilBridgeModule_reference: KClass<*> = AnvilBridgeModule::class
val com_galrotro_android_anvil_AnvilBridgeModule_scope0: KClass<ApplicationScope> = ApplicationScope::class
