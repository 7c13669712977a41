/*
 * Makes PayoutVerifyOolongRuntimeHelper_Module discoverable as a FeatureScope contribution.
 * Removing either of the paired fields means merging no longer finds the module for that scope.
 */
package anvil.hint.merge.com.galrotro.android.payoutverify.feature

import com.galrotro.android.payoutverify.feature.PayoutVerifyOolongRuntimeHelper_Module
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

@JvmField public val com_galrotro_android_payoutverify_feature_PayoutVerifyOolongRuntimeHelper_Module_reference: KClass<PayoutVerifyOolongRuntimeHelper_Module> = PayoutVerifyOolongRuntimeHelper_Module::class

@JvmField public val com_galrotro_android_payoutverify_feature_PayoutVerifyOolongRuntimeHelper_Module_scope0: KClass<FeatureScope> = FeatureScope::class
