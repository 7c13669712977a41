/*
 * Pairs the auth runtime-helper module class with FeatureScope through two top-level properties in
 * the anvil.hint package, where Anvil's contribution merging looks for classes to add to a scope.
 */
package anvil.hint

import com.galrotro.android.auth.di.AuthFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

@JvmField
val com_galrotro_android_auth_di_AuthFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_reference: KClass<*> =
    AuthFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule::class
/**
 * The suffix 0 marks the first scope, and the only one here.
 */
@JvmField
val com_galrotro_android_auth_di_AuthFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_scope0: KClass<*> =
    FeatureScope::class
