/*
 * Links AboutDagger_AboutScreen_RuntimeHelperModule to FeatureScope through a pair of public
 * KClass constants.
 */
package anvil.hint

import com.galrotro.android.about.di.AboutDagger_AboutScreen_RuntimeHelperModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

// Hint: AboutDagger_AboutScreen_RuntimeHelperModule
// Scope: FeatureScope
public val com_galrotro_android_about_di_AboutDagger_AboutScreen_RuntimeHelperModule_reference:
        KClass<out Any> =
    AboutDagger_AboutScreen_RuntimeHelperModule::class

/**
 * The scope here is FeatureScope, unlike the provider entries in this package, which name
 * FeatureHostScope.
 */
public val com_galrotro_android_about_di_AboutDagger_AboutScreen_RuntimeHelperModule_scope0:
        KClass<out Any> =
    FeatureScope::class
