/*
 * Holds the KClass of AccountDagger_ChangeEmailScreen_ComposeFeatureDiscoveryModule and the KClass
 * of FeatureHostScope in two public top-level constants.
 */
package anvil.hint

import com.galrotro.android.account.di.AccountDagger_ChangeEmailScreen_ComposeFeatureDiscoveryModule
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

// Hint: AccountDagger_ChangeEmailScreen_ComposeFeatureDiscoveryModule
// Scope: FeatureHostScope
public val com_galrotro_android_account_di_AccountDagger_ChangeEmailScreen_ComposeFeatureDiscoveryModule_reference:
        KClass<out Any> =
    AccountDagger_ChangeEmailScreen_ComposeFeatureDiscoveryModule::class

/**
 * This constant repeats the reference constant's name except for the suffix, and holds only a
 * class reference to FeatureHostScope, never an instance.
 */
public val com_galrotro_android_account_di_AccountDagger_ChangeEmailScreen_ComposeFeatureDiscoveryModule_scope0:
        KClass<out Any> =
    FeatureHostScope::class
