/*
 * Pairs AboutFragmentDagger_FeatureDependencyGraphProviderModule with FeatureHostScope by storing
 * each class in a public top-level KClass constant.
 */
package anvil.hint

import com.galrotro.android.about.di.AboutFragmentDagger_FeatureDependencyGraphProviderModule
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

// Hint: AboutFragmentDagger_FeatureDependencyGraphProviderModule
// Scope: FeatureHostScope
public val com_galrotro_android_about_di_AboutFragmentDagger_FeatureDependencyGraphProviderModule_reference:
        KClass<out Any> =
    AboutFragmentDagger_FeatureDependencyGraphProviderModule::class

/**
 * This constant shares the reference constant's name up to its suffix and names the host scope,
 * not FeatureScope.
 */
public val com_galrotro_android_about_di_AboutFragmentDagger_FeatureDependencyGraphProviderModule_scope0:
        KClass<out Any> =
    FeatureHostScope::class
