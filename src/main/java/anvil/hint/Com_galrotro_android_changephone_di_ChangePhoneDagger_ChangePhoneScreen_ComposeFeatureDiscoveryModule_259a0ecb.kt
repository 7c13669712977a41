/*
 * Pairs ChangePhoneDagger_ChangePhoneScreen_ComposeFeatureDiscoveryModule with FeatureHostScope
 * through two public values whose names differ only in their suffix.
 */
package anvil.hint

import com.galrotro.android.changephone.di.ChangePhoneDagger_ChangePhoneScreen_ComposeFeatureDiscoveryModule
import com.galrotro.anvil.host.FeatureHostScope

import kotlin.reflect.KClass

/**
 * Holds the module class itself, read as a plain static field.
 */
@JvmField
public val com_galrotro_android_changephone_di_ChangePhoneDagger_ChangePhoneScreen_ComposeFeatureDiscoveryModule_reference: KClass<*> =
    ChangePhoneDagger_ChangePhoneScreen_ComposeFeatureDiscoveryModule::class

/**
 * The scope suffix ends in 0, and this file declares only one scope.
 */
@JvmField
public val com_galrotro_android_changephone_di_ChangePhoneDagger_ChangePhoneScreen_ComposeFeatureDiscoveryModule_scope0: KClass<*> =
    FeatureHostScope::class
