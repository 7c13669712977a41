/*
 * Ties AboutDagger_AboutProvidedEffectsHelperModule to FeatureScope through a pair of public
 * KClass constants.
 */
package anvil.hint

import com.galrotro.android.about.di.AboutDagger_AboutProvidedEffectsHelperModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

// Hint: AboutDagger_AboutProvidedEffectsHelperModule
// Scope: FeatureScope
public val com_galrotro_android_about_di_AboutDagger_AboutProvidedEffectsHelperModule_reference:
        KClass<out Any> =
    AboutDagger_AboutProvidedEffectsHelperModule::class

/**
 * Both constants are named after the module's package and class, and this one differs from the
 * reference constant only in its suffix.
 */
public val com_galrotro_android_about_di_AboutDagger_AboutProvidedEffectsHelperModule_scope0:
        KClass<out Any> =
    FeatureScope::class
