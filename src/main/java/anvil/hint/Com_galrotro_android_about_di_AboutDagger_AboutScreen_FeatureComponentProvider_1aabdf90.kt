/*
 * Keeps the KClass of AboutDagger_AboutScreen_FeatureComponentProvider and the KClass of
 * FeatureHostScope in two public top-level constants.
 */
package anvil.hint

import com.galrotro.android.about.di.AboutDagger_AboutScreen_FeatureComponentProvider
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

// Hint: AboutDagger_AboutScreen_FeatureComponentProvider
// Scope: FeatureHostScope
public val com_galrotro_android_about_di_AboutDagger_AboutScreen_FeatureComponentProvider_reference:
        KClass<out Any> =
    AboutDagger_AboutScreen_FeatureComponentProvider::class

/**
 * Typed as KClass<out Any>, so the scope is held only as a class reference and never as an
 * instance.
 */
public val com_galrotro_android_about_di_AboutDagger_AboutScreen_FeatureComponentProvider_scope0:
        KClass<out Any> =
    FeatureHostScope::class
