/*
 * Marks PayoutVerifyBindingModule for merging into FeatureScope components. The _reference and
 * _scope0 fields must share the same prefix so that the two are read together as one pair.
 */
package anvil.hint.merge.com.galrotro.android.payoutverify.feature

import com.galrotro.android.payoutverify.feature.PayoutVerifyBindingModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

@JvmField public val com_galrotro_android_payoutverify_feature_PayoutVerifyBindingModule_reference: KClass<PayoutVerifyBindingModule> = PayoutVerifyBindingModule::class

@JvmField public val com_galrotro_android_payoutverify_feature_PayoutVerifyBindingModule_scope0: KClass<FeatureScope> = FeatureScope::class
