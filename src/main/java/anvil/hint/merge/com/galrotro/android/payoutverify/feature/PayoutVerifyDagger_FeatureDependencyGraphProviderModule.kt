/*
 * Contributes PayoutVerifyDagger_FeatureDependencyGraphProviderModule to FeatureHostScope.
 * PayoutVerifyDagger_FeatureDependencyGraphComponentAnvilModule, by contrast, is hinted for
 * FeatureScope.
 */
package anvil.hint.merge.com.galrotro.android.payoutverify.feature

import com.galrotro.android.payoutverify.feature.PayoutVerifyDagger_FeatureDependencyGraphProviderModule
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

@JvmField public val com_galrotro_android_payoutverify_feature_PayoutVerifyDagger_FeatureDependencyGraphProviderModule_reference: KClass<PayoutVerifyDagger_FeatureDependencyGraphProviderModule> = PayoutVerifyDagger_FeatureDependencyGraphProviderModule::class

/**
 * Changing this scope class moves the module into a different merged component.
 */
@JvmField public val com_galrotro_android_payoutverify_feature_PayoutVerifyDagger_FeatureDependencyGraphProviderModule_scope0: KClass<FeatureHostScope> = FeatureHostScope::class
