/*
 * Ties AuthFragmentDagger_FeatureDependencyGraphComponentAnvilModule to FeatureScope through two
 * class references that Anvil reads when merging modules.
 */
package anvil.hint.merge.anvil.module.com.seatgeek.android.auth.di

import anvil.module.com.galrotro.android.auth.di.AuthFragmentDagger_FeatureDependencyGraphComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * KClass of the module; the property name repeats its qualified path with dots turned into
 * underscores.
 */
public val anvil_module_com_galrotro_android_auth_di_AuthFragmentDagger_FeatureDependencyGraphComponentAnvilModule_reference:
    KClass<AuthFragmentDagger_FeatureDependencyGraphComponentAnvilModule> =
    AuthFragmentDagger_FeatureDependencyGraphComponentAnvilModule::class

/**
 * FeatureScope is the one scope recorded, so the module is matched against components of that
 * scope.
 */
public val anvil_module_com_galrotro_android_auth_di_AuthFragmentDagger_FeatureDependencyGraphComponentAnvilModule_scope0: KClass<FeatureScope> =
    FeatureScope::class
