/*
 * Exposes the class of AboutFragmentDagger_AboutFragment_FeatureComponentProvider together with
 * FeatureHostScope as two public top-level KClass values.
 */
package anvil.hint

import com.galrotro.android.about.di.AboutFragmentDagger_AboutFragment_FeatureComponentProvider
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

// Hint: AboutFragmentDagger_AboutFragment_FeatureComponentProvider
// Scope: FeatureHostScope
public val com_galrotro_android_about_di_AboutFragmentDagger_AboutFragment_FeatureComponentProvider_reference:
        KClass<out Any> =
    AboutFragmentDagger_AboutFragment_FeatureComponentProvider::class

/**
 * This name matches the reference constant above except for its suffix, and that shared prefix is
 * what links the scope to that provider.
 */
public val com_galrotro_android_about_di_AboutFragmentDagger_AboutFragment_FeatureComponentProvider_scope0:
        KClass<out Any> =
    FeatureHostScope::class
