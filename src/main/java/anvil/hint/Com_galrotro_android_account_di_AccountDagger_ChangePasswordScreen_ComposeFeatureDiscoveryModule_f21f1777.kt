/*
 * Exposes AccountDagger_ChangePasswordScreen_ComposeFeatureDiscoveryModule and FeatureHostScope as
 * two public top-level KClass constants in the anvil.hint package.
 */
package anvil.hint

import com.galrotro.android.account.di.AccountDagger_ChangePasswordScreen_ComposeFeatureDiscoveryModule
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

// Hint: AccountDagger_ChangePasswordScreen_ComposeFeatureDiscoveryModule
// Scope: FeatureHostScope
public val com_galrotro_android_account_di_AccountDagger_ChangePasswordScreen_ComposeFeatureDiscoveryModule_reference:
        KClass<out Any> =
    AccountDagger_ChangePasswordScreen_ComposeFeatureDiscoveryModule::class

/**
 * The shared name prefix links this scope to the module above, and the value names
 * FeatureHostScope rather than FeatureScope.
 */
public val com_galrotro_android_account_di_AccountDagger_ChangePasswordScreen_ComposeFeatureDiscoveryModule_scope0:
        KClass<out Any> =
    FeatureHostScope::class
