/*
 * Points merging for FeatureHostScope at
 * PayoutVerifyDagger_FeatureDependencyGraphComponent_ProviderComponent, which makes it a
 * host-level contribution rather than a FeatureScope one.
 */
package anvil.hint.merge.com.galrotro.android.payoutverify.feature

import com.galrotro.android.payoutverify.feature.PayoutVerifyDagger_FeatureDependencyGraphComponent_ProviderComponent
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

/**
 * Typed as KClass<*>, so Kotlin callers get no specific class type from this field, unlike the
 * references that are typed with their exact class.
 */
@JvmField public val com_galrotro_android_payoutverify_feature_PayoutVerifyDagger_FeatureDependencyGraphComponent_ProviderComponent_reference: KClass<*> = PayoutVerifyDagger_FeatureDependencyGraphComponent_ProviderComponent::class

@JvmField public val com_galrotro_android_payoutverify_feature_PayoutVerifyDagger_FeatureDependencyGraphComponent_ProviderComponent_scope0: KClass<FeatureHostScope> = FeatureHostScope::class
