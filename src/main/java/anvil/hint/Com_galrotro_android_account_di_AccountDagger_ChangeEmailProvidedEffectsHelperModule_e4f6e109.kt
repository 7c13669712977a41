/*
 * Ties AccountDagger_ChangeEmailProvidedEffectsHelperModule to FeatureScope through two public
 * top-level KClass constants.
 */
package anvil.hint

import com.galrotro.android.account.di.AccountDagger_ChangeEmailProvidedEffectsHelperModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

// Hint: AccountDagger_ChangeEmailProvidedEffectsHelperModule
// Scope: FeatureScope
public val com_galrotro_android_account_di_AccountDagger_ChangeEmailProvidedEffectsHelperModule_reference:
        KClass<out Any> =
    AccountDagger_ChangeEmailProvidedEffectsHelperModule::class

/**
 * The scope is FeatureScope, so this module is paired with the feature scope rather than with
 * FeatureHostScope.
 */
public val com_galrotro_android_account_di_AccountDagger_ChangeEmailProvidedEffectsHelperModule_scope0:
        KClass<out Any> =
    FeatureScope::class
