/*
 * Records AboutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent and its scope,
 * FeatureHostScope, as two public KClass constants in the anvil.hint package.
 */
package anvil.hint

import com.galrotro.android.about.di.AboutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

// Hint: AboutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent
// Scope: FeatureHostScope
public val com_galrotro_android_about_di_AboutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_reference:
        KClass<out Any> =
    AboutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent::class

/**
 * The value is only a class literal, so reading it creates nothing and has no side effects beyond
 * referencing FeatureHostScope.
 */
public val com_galrotro_android_about_di_AboutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_scope0:
        KClass<out Any> =
    FeatureHostScope::class
