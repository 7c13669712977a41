/*
 * Registers AuthFragment_ComponentAnvilModule as a module for FeatureScope through a class
 * property and a scope property.
 */
package anvil.hint.merge.anvil.module.com.seatgeek.android.auth.di

import anvil.module.com.galrotro.android.auth.di.AuthFragment_ComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * The module's class, read together with the scope property below.
 */
public val anvil_module_com_galrotro_android_auth_di_AuthFragment_ComponentAnvilModule_reference:
    KClass<AuthFragment_ComponentAnvilModule> = AuthFragment_ComponentAnvilModule::class

/**
 * FeatureScope is its sole scope.
 */
public val anvil_module_com_galrotro_android_auth_di_AuthFragment_ComponentAnvilModule_scope0: KClass<FeatureScope> =
    FeatureScope::class
