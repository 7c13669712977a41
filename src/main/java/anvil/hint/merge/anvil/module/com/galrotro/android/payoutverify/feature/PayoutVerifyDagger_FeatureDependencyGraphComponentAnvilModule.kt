/*
 * Exposes static class references in the Anvil hint package so classpath scanning can pair
 * PayoutVerifyDagger_FeatureDependencyGraphComponentAnvilModule with FeatureScope when merging
 * contributions.
 */
package anvil.hint.merge.anvil.module.com.galrotro.android.payoutverify.feature

import anvil.module.com.galrotro.android.payoutverify.feature.PayoutVerifyDagger_FeatureDependencyGraphComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

@JvmField public val anvil_module_com_galrotro_android_payoutverify_feature_PayoutVerifyDagger_FeatureDependencyGraphComponentAnvilModule_reference: KClass<PayoutVerifyDagger_FeatureDependencyGraphComponentAnvilModule> = PayoutVerifyDagger_FeatureDependencyGraphComponentAnvilModule::class

/**
 * The reference and scope fields share a name prefix, and that matching prefix is what ties this
 * scope to the class above.
 */
@JvmField public val anvil_module_com_galrotro_android_payoutverify_feature_PayoutVerifyDagger_FeatureDependencyGraphComponentAnvilModule_scope0: KClass<FeatureScope> = FeatureScope::class
