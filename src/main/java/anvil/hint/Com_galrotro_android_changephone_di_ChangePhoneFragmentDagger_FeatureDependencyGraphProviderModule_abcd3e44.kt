/*
 * Associates ChangePhoneFragmentDagger_FeatureDependencyGraphProviderModule with FeatureHostScope
 * through two public values.
 */
package anvil.hint

import com.galrotro.android.changephone.di.ChangePhoneFragmentDagger_FeatureDependencyGraphProviderModule
import com.galrotro.anvil.host.FeatureHostScope

import kotlin.reflect.KClass

/**
 * Static field holding the module class, kept public so that other modules can see it.
 */
@JvmField
public val com_galrotro_android_changephone_di_ChangePhoneFragmentDagger_FeatureDependencyGraphProviderModule_reference: KClass<*> =
    ChangePhoneFragmentDagger_FeatureDependencyGraphProviderModule::class

/**
 * Gives the scope under which the module above is listed.
 */
@JvmField
public val com_galrotro_android_changephone_di_ChangePhoneFragmentDagger_FeatureDependencyGraphProviderModule_scope0: KClass<*> =
    FeatureHostScope::class
