/*
 * Marks WalletManagerBottomSheetOolongRuntimeHelper_Module as contributed to FeatureScope, unlike
 * the other hints in this package, which all use FeatureHostScope.
 */
package anvil.hint.merge.com.galrotro.wallet.di.manager

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.wallet.di.manager.WalletManagerBottomSheetOolongRuntimeHelper_Module
import kotlin.reflect.KClass

/**
 * The prefix drops BottomSheet from the class name.
 */
@JvmField
val com_galrotro_wallet_di_manager_WalletManagerOolongRuntimeHelper_Module_reference:
        KClass<WalletManagerBottomSheetOolongRuntimeHelper_Module> =
                WalletManagerBottomSheetOolongRuntimeHelper_Module::class

@JvmField
val com_galrotro_wallet_di_manager_WalletManagerOolongRuntimeHelper_Module_scope0:
        KClass<FeatureScope> = FeatureScope::class
