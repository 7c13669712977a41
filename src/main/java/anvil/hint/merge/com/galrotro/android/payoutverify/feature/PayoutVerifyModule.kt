/*
 * Hints that PayoutVerifyModule contributes to FeatureScope, so any component merged for that
 * scope includes this module without naming it.
 */
package anvil.hint.merge.com.galrotro.android.payoutverify.feature

import com.galrotro.android.payoutverify.feature.PayoutVerifyModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

@JvmField public val com_galrotro_android_payoutverify_feature_PayoutVerifyModule_reference: KClass<PayoutVerifyModule> = PayoutVerifyModule::class

@JvmField public val com_galrotro_android_payoutverify_feature_PayoutVerifyModule_scope0: KClass<FeatureScope> = FeatureScope::class
