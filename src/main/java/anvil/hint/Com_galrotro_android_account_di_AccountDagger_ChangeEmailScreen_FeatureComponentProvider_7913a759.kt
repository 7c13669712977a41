/*
 * Publishes the class of AccountDagger_ChangeEmailScreen_FeatureComponentProvider and of
 * FeatureHostScope as two public KClass constants.
 */
package anvil.hint

import com.galrotro.android.account.di.AccountDagger_ChangeEmailScreen_FeatureComponentProvider
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

// Hint: AccountDagger_ChangeEmailScreen_FeatureComponentProvider
// Scope: FeatureHostScope
public val com_galrotro_android_account_di_AccountDagger_ChangeEmailScreen_FeatureComponentProvider_reference:
        KClass<out Any> =
    AccountDagger_ChangeEmailScreen_FeatureComponentProvider::class

/**
 * This constant has the same name as the reference constant apart from the suffix, so the two can
 * be read as one module and scope pair.
 */
public val com_galrotro_android_account_di_AccountDagger_ChangeEmailScreen_FeatureComponentProvider_scope0:
        KClass<out Any> =
    FeatureHostScope::class
