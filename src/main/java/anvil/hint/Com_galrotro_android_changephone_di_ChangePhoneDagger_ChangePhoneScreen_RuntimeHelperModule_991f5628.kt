/*
 * Ties ChangePhoneDagger_ChangePhoneScreen_RuntimeHelperModule to FeatureScope rather than
 * FeatureHostScope.
 */
package anvil.hint

import com.galrotro.android.changephone.di.ChangePhoneDagger_ChangePhoneScreen_RuntimeHelperModule
import com.galrotro.anvil.feature.FeatureScope

import kotlin.reflect.KClass

@JvmField
public val com_galrotro_android_changephone_di_ChangePhoneDagger_ChangePhoneScreen_RuntimeHelperModule_reference: KClass<*> =
    ChangePhoneDagger_ChangePhoneScreen_RuntimeHelperModule::class

/**
 * Renaming either value breaks the shared prefix that pairs them.
 */
@JvmField
public val com_galrotro_android_changephone_di_ChangePhoneDagger_ChangePhoneScreen_RuntimeHelperModule_scope0: KClass<*> =
    FeatureScope::class
