/*
 * Pairs OAuthSessionContextModule with AppScope, the only scope in these hints taken from Metro
 * rather than from the project's own scope classes.
 */
package anvil.hint.merge.com.galrotro.android.auth.di

import com.galrotro.android.auth.di.OAuthSessionContextModule
import dev.zacsweers.metro.AppScope
import kotlin.reflect.KClass

public val com_galrotro_android_auth_di_OAuthSessionContextModule_reference: KClass<*> =
    OAuthSessionContextModule::class

public val com_galrotro_android_auth_di_OAuthSessionContextModule_scope0: KClass<*> =
    AppScope::class
