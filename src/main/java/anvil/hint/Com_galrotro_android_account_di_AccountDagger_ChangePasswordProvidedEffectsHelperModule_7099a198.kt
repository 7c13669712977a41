/*
 * Pairs AccountDagger_ChangePasswordProvidedEffectsHelperModule with FeatureScope using two public
 * constants of type KClass<out Any>.
 */
package anvil.hint

import com.galrotro.android.account.di.AccountDagger_ChangePasswordProvidedEffectsHelperModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

// Hint: AccountDagger_ChangePasswordProvidedEffectsHelperModule
// Scope: FeatureScope
public val com_galrotro_android_account_di_AccountDagger_ChangePasswordProvidedEffectsHelperModule_reference:
        KClass<out Any> =
    AccountDagger_ChangePasswordProvidedEffectsHelperModule::class

/**
 * The name matches the reference constant up to the suffix, and that match is all that links the
 * two values.
 */
public val com_galrotro_android_account_di_AccountDagger_ChangePasswordProvidedEffectsHelperModule_scope0:
        KClass<out Any> =
    FeatureScope::class
