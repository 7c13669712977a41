/*
 * Marks WalletBindingModule as contributed to FeatureScope through a reference and scope pair
 * sharing one name prefix.
 */
package anvil.hint.merge.com.galrotro.wallet.di.common

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.wallet.di.common.WalletBindingModule
import kotlin.reflect.KClass

/**
 * JvmField exposes this as a plain static field.
 */
@JvmField
val com_galrotro_wallet_di_common_WalletBindingModule_reference: KClass<WalletBindingModule> =
        WalletBindingModule::class

@JvmField
val com_galrotro_wallet_di_common_WalletBindingModule_scope0: KClass<FeatureScope> =
        FeatureScope::class
