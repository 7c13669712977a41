/*
 * Advertises PayoutVerifyFragment_ComponentAnvilModule to Anvil's merge step as a contribution for
 * FeatureScope, through two static fields read by name.
 */
package anvil.hint.merge.anvil.module.com.galrotro.android.payoutverify.feature

import anvil.module.com.galrotro.android.payoutverify.feature.PayoutVerifyFragment_ComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * JvmField compiles this to a static field with no getter, so it can be read by its field name
 * alone.
 */
@JvmField public val anvil_module_com_galrotro_android_payoutverify_feature_PayoutVerifyFragment_ComponentAnvilModule_reference: KClass<PayoutVerifyFragment_ComponentAnvilModule> = PayoutVerifyFragment_ComponentAnvilModule::class

@JvmField public val anvil_module_com_galrotro_android_payoutverify_feature_PayoutVerifyFragment_ComponentAnvilModule_scope0: KClass<FeatureScope> = FeatureScope::class
