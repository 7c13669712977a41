/*
 * Lists PayoutVerifyFragment_ComponentProvider for FeatureHostScope merging, while
 * PayoutVerifyFragment_ComponentAnvilModule is hinted for FeatureScope instead.
 */
package anvil.hint.merge.com.galrotro.android.payoutverify.feature

import com.galrotro.android.payoutverify.feature.PayoutVerifyFragment_ComponentProvider
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

/**
 * Held as KClass<*> rather than the exact class type, while the scope field below names
 * FeatureHostScope exactly.
 */
@JvmField public val com_galrotro_android_payoutverify_feature_PayoutVerifyFragment_ComponentProvider_reference: KClass<*> = PayoutVerifyFragment_ComponentProvider::class

@JvmField public val com_galrotro_android_payoutverify_feature_PayoutVerifyFragment_ComponentProvider_scope0: KClass<FeatureHostScope> = FeatureHostScope::class
