/*
 * Holds AccountDagger_ChangeEmailScreen_RuntimeHelperModule and FeatureScope in two public
 * top-level KClass constants.
 */
package anvil.hint

import com.galrotro.android.account.di.AccountDagger_ChangeEmailScreen_RuntimeHelperModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

// Hint: AccountDagger_ChangeEmailScreen_RuntimeHelperModule
// Scope: FeatureScope
public val com_galrotro_android_account_di_AccountDagger_ChangeEmailScreen_RuntimeHelperModule_reference:
        KClass<out Any> =
    AccountDagger_ChangeEmailScreen_RuntimeHelperModule::class

/**
 * This entry names FeatureScope, unlike the ChangeEmailScreen provider entry, which names
 * FeatureHostScope.
 */
public val com_galrotro_android_account_di_AccountDagger_ChangeEmailScreen_RuntimeHelperModule_scope0:
        KClass<out Any> =
    FeatureScope::class
