/*
 * Hints that AuthBindingModule contributes to AnvilApplicationScope. Components merged for that
 * scope then include it without listing it by hand.
 */
package anvil.hint.merge.com.galrotro.android.auth.dagger

import com.galrotro.android.auth.dagger.AuthBindingModule
import com.galrotro.android.anvil.application.AnvilApplicationScope
import kotlin.reflect.KClass

@JvmField public val com_galrotro_android_auth_dagger_AuthBindingModule_reference: KClass<AuthBindingModule> = AuthBindingModule::class

@JvmField public val com_galrotro_android_auth_dagger_AuthBindingModule_scope0: KClass<AnvilApplicationScope> = AnvilApplicationScope::class
