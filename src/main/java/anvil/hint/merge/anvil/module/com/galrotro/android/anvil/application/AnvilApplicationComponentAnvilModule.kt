/*
 * Links AnvilApplicationComponentAnvilModule to ApplicationScope, so Anvil can include the module
 * in components merged for that scope.
 */
package anvil.hint.merge.anvil.module.com.seatgeek.android.anvil.application

import anvil.module.com.galrotro.android.anvil.application.AnvilApplicationComponentAnvilModule
import com.galrotro.android.di.application.ApplicationScope
import kotlin.reflect.KClass

/**
 * Holds a KClass of the module rather than an instance; the long name mirrors the module's
 * qualified path.
 */
public val anvil_module_com_galrotro_android_anvil_application_AnvilApplicationComponentAnvilModule_reference: KClass<AnvilApplicationComponentAnvilModule> =
    AnvilApplicationComponentAnvilModule::class

/**
 * Only one scope, ApplicationScope, is declared for this module.
 */
public val anvil_module_com_galrotro_android_anvil_application_AnvilApplicationComponentAnvilModule_scope0: KClass<ApplicationScope> =
    ApplicationScope::class
