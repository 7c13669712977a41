/*
 * Hint pairing WalletManagerBottomSheetOolongRuntimeHelper_Module with FeatureScope. Anvil finds
 * it by its anvil.hint.merge package and its property suffixes.
 */
package anvil.hint.merge.com.galrotro.wallet.di.manager

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.wallet.di.manager.WalletManagerBottomSheetOolongRuntimeHelper_Module
import kotlin.reflect.KClass

public val com_galrotro_wallet_di_manager_WalletManagerBottomSheetOolongRuntimeHelper_Module_reference:
    KClass<WalletManagerBottomSheetOolongRuntimeHelper_Module> =
  WalletManagerBottomSheetOolongRuntimeHelper_Module::class

public val com_galrotro_wallet_di_manager_WalletManagerBottomSheetOolongRuntimeHelper_Module_scope0:
    KClass<FeatureScope> = FeatureScope::class
