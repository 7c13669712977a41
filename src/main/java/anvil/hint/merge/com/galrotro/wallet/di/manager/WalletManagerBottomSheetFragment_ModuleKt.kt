/*
 * Marks the fragment's feature provider module as contributed to FeatureHostScope through a
 * reference and scope hint pair.
 */
package anvil.hint.merge.com.galrotro.wallet.di.manager

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.wallet.di.manager.WalletManagerBottomSheetFragment_FragmentFeatureProviderModule
import kotlin.reflect.KClass

/**
 * As in the component provider hint, the prefix leaves out part of the referenced class's name.
 */
@JvmField
val com_galrotro_wallet_di_manager_WalletManagerBottomSheetFragment_Module_reference:
        KClass<WalletManagerBottomSheetFragment_FragmentFeatureProviderModule> =
                WalletManagerBottomSheetFragment_FragmentFeatureProviderModule::class

@JvmField
val com_galrotro_wallet_di_manager_WalletManagerBottomSheetFragment_Module_scope0:
        KClass<FeatureHostScope> = FeatureHostScope::class
