/*
 * Holds two public KClass constants that tie AboutDagger_AboutScreen_ComposeFeatureDiscoveryModule
 * to FeatureHostScope.
 */
package anvil.hint

import com.galrotro.android.about.di.AboutDagger_AboutScreen_ComposeFeatureDiscoveryModule
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

// Hint: AboutDagger_AboutScreen_ComposeFeatureDiscoveryModule
// Scope: FeatureHostScope
public val com_galrotro_android_about_di_AboutDagger_AboutScreen_ComposeFeatureDiscoveryModule_reference:
        KClass<out Any> =
    AboutDagger_AboutScreen_ComposeFeatureDiscoveryModule::class

/**
 * Pairs with the reference constant above because the two names are the same up to the suffix.
 */
public val com_galrotro_android_about_di_AboutDagger_AboutScreen_ComposeFeatureDiscoveryModule_scope0:
        KClass<out Any> =
    FeatureHostScope::class
