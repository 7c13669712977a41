/*
 * Links ChangePhoneDagger_ChangePhoneScreen_FeatureComponentProvider to FeatureHostScope through
 * two matching public values.
 */
package anvil.hint

import com.galrotro.android.changephone.di.ChangePhoneDagger_ChangePhoneScreen_FeatureComponentProvider
import com.galrotro.anvil.host.FeatureHostScope

import kotlin.reflect.KClass

/**
 * The _reference suffix marks this value as the class the hint is about.
 */
@JvmField
public val com_galrotro_android_changephone_di_ChangePhoneDagger_ChangePhoneScreen_FeatureComponentProvider_reference: KClass<*> =
    ChangePhoneDagger_ChangePhoneScreen_FeatureComponentProvider::class

/**
 * A reader finds this scope by swapping the _reference suffix for _scope0.
 */
@JvmField
public val com_galrotro_android_changephone_di_ChangePhoneDagger_ChangePhoneScreen_FeatureComponentProvider_scope0: KClass<*> =
    FeatureHostScope::class
