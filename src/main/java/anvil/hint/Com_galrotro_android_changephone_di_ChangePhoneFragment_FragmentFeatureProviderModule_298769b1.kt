/*
 * Pairs ChangePhoneFragment_FragmentFeatureProviderModule with FeatureHostScope through two public
 * values.
 */
package anvil.hint

import com.galrotro.android.changephone.di.ChangePhoneFragment_FragmentFeatureProviderModule
import com.galrotro.anvil.host.FeatureHostScope

import kotlin.reflect.KClass

@JvmField
public val com_galrotro_android_changephone_di_ChangePhoneFragment_FragmentFeatureProviderModule_reference: KClass<*> =
    ChangePhoneFragment_FragmentFeatureProviderModule::class

/**
 * Uses the same prefix as the reference, which binds this scope to that module.
 */
@JvmField
public val com_galrotro_android_changephone_di_ChangePhoneFragment_FragmentFeatureProviderModule_scope0: KClass<*> =
    FeatureHostScope::class
