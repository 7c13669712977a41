/*
 * Holds the same kind of hint pair as the binding module file, here naming WalletModule under
 * FeatureScope.
 */
package anvil.hint.merge.com.galrotro.wallet.di.common

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.wallet.di.common.WalletModule
import kotlin.reflect.KClass

@JvmField
val com_galrotro_wallet_di_common_WalletModule_reference: KClass<WalletModule> =
        WalletModule::class

/**
 * Pairs with the reference by prefix.
 */
@JvmField
val com_galrotro_wallet_di_common_WalletModule_scope0: KClass<FeatureScope> =
        FeatureScope::class
