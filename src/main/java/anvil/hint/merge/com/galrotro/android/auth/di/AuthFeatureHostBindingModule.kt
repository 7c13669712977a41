/*
 * Pairs AuthFeatureHostBindingModule with FeatureHostScope as two KClass values named after the
 * module's package path, both fixed at compile time.
 */
package anvil.hint.merge.com.galrotro.android.auth.di

import com.galrotro.android.auth.di.AuthFeatureHostBindingModule
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

public val com_galrotro_android_auth_di_AuthFeatureHostBindingModule_reference: KClass<*> =
    AuthFeatureHostBindingModule::class

public val com_galrotro_android_auth_di_AuthFeatureHostBindingModule_scope0: KClass<*> =
    FeatureHostScope::class
