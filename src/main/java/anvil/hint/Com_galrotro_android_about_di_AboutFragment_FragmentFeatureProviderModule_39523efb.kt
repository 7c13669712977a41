/*
 * Stores the KClass of AboutFragment_FragmentFeatureProviderModule and of FeatureHostScope in two
 * matching public constants.
 */
package anvil.hint

import com.galrotro.android.about.di.AboutFragment_FragmentFeatureProviderModule
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

// Hint: AboutFragment_FragmentFeatureProviderModule
// Scope: FeatureHostScope
public val com_galrotro_android_about_di_AboutFragment_FragmentFeatureProviderModule_reference:
        KClass<out Any> =
    AboutFragment_FragmentFeatureProviderModule::class

/**
 * The suffix sets this constant apart from the reference constant, whose name it otherwise
 * repeats.
 */
public val com_galrotro_android_about_di_AboutFragment_FragmentFeatureProviderModule_scope0:
        KClass<out Any> =
    FeatureHostScope::class
