/*
 * Pairs ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponentProvider with
 * FeatureHostScope as public values in the anvil.hint package.
 */
package anvil.hint

import com.galrotro.android.changephone.di.ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponentProvider
import com.galrotro.anvil.host.FeatureHostScope

import kotlin.reflect.KClass

/**
 * The value name repeats the class's full package and name with underscores.
 */
@JvmField
public val com_galrotro_android_changephone_di_ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponentProvider_reference: KClass<*> =
    ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponentProvider::class

/**
 * The only scope listed for this provider, so the numbering stops at 0.
 */
@JvmField
public val com_galrotro_android_changephone_di_ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponentProvider_scope0: KClass<*> =
    FeatureHostScope::class
