/*
 * Records ChangePhoneDagger_ChangePhoneProvidedEffectsHelperModule with FeatureScope as two public
 * values in the anvil.hint package.
 */
package anvil.hint

import com.galrotro.android.changephone.di.ChangePhoneDagger_ChangePhoneProvidedEffectsHelperModule
import com.galrotro.anvil.feature.FeatureScope

import kotlin.reflect.KClass

@JvmField
public val com_galrotro_android_changephone_di_ChangePhoneDagger_ChangePhoneProvidedEffectsHelperModule_reference: KClass<*> =
    ChangePhoneDagger_ChangePhoneProvidedEffectsHelperModule::class

/**
 * Shares the reference's name prefix, and that prefix is what ties FeatureScope to the module.
 */
@JvmField
public val com_galrotro_android_changephone_di_ChangePhoneDagger_ChangePhoneProvidedEffectsHelperModule_scope0: KClass<*> =
    FeatureScope::class
