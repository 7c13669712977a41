package anvil.hint.merge.com.galrotro.android.auth.di

import com.galrotro.android.auth.di.OAuthSessionContextModule
import com.galrotro.anvil.application.ApplicationScope
import kotlin.reflect.KClass

/**
 * Unlike the other hints here, this one targets ApplicationScope components.
 */
public val com_galrotro_android_auth_di_OAuthSessionContextModule_reference: KClass<*> =
    OAuthSessionContextModule::class

public val com_galrotro_android_auth_di_OAuthSessionContextModule_scope0: KClass<*> =
    ApplicationScope::class
