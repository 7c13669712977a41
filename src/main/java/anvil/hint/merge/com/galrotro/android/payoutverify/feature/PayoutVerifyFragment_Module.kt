/*
 * Hints PayoutVerifyFragment_Module to Anvil under FeatureHostScope. Its reference field is typed
 * KClass<*>, like the two component-provider hints beside it.
 */
package anvil.hint.merge.com.galrotro.android.payoutverify.feature

import com.galrotro.android.payoutverify.feature.PayoutVerifyFragment_Module
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

@JvmField public val com_galrotro_android_payoutverify_feature_PayoutVerifyFragment_Module_reference: KClass<*> = PayoutVerifyFragment_Module::class

@JvmField public val com_galrotro_android_payoutverify_feature_PayoutVerifyFragment_Module_scope0: KClass<FeatureHostScope> = FeatureHostScope::class
