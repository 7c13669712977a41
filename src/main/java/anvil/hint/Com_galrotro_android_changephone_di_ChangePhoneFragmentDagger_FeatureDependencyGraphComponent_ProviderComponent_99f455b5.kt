/*
 * Pairs ChangePhoneFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent with
 * FeatureHostScope through two public top-level values.
 */
package anvil.hint

import com.galrotro.android.changephone.di.ChangePhoneFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent
import com.galrotro.anvil.host.FeatureHostScope

import kotlin.reflect.KClass

/**
 * Typed as KClass<*>, so the field itself carries no compile-time link to the component's type.
 */
@JvmField
public val com_galrotro_android_changephone_di_ChangePhoneFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_reference: KClass<*> =
    ChangePhoneFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent::class

/**
 * Matched to the component above by the identical prefix before _scope0.
 */
@JvmField
public val com_galrotro_android_changephone_di_ChangePhoneFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_scope0: KClass<*> =
    FeatureHostScope::class
