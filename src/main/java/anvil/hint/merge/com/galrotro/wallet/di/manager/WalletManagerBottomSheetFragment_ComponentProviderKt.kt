/*
 * Marks the fragment's feature component provider as contributed to FeatureHostScope through a
 * reference and scope hint pair.
 */
package anvil.hint.merge.com.galrotro.wallet.di.manager

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.wallet.di.manager.WalletBottomSheetFragmentDagger_WalletManagerBottomSheetFragment_FeatureComponentProvider
import kotlin.reflect.KClass

/**
 * This prefix does not spell out the referenced class's full name, so the value itself is what
 * carries the class.
 */
@JvmField
val com_galrotro_wallet_di_manager_WalletManagerBottomSheetFragment_ComponentProvider_reference:
        KClass<WalletBottomSheetFragmentDagger_WalletManagerBottomSheetFragment_FeatureComponentProvider> =
                WalletBottomSheetFragmentDagger_WalletManagerBottomSheetFragment_FeatureComponentProvider::class

/**
 * Matches the shortened prefix above, not the class name.
 */
@JvmField
val com_galrotro_wallet_di_manager_WalletManagerBottomSheetFragment_ComponentProvider_scope0:
        KClass<FeatureHostScope> = FeatureHostScope::class
