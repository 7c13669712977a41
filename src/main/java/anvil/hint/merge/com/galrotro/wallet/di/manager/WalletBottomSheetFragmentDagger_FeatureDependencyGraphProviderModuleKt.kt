/*
 * Marks the feature dependency graph provider module as contributed to FeatureHostScope, in the
 * same package as the provider component hint.
 */
package anvil.hint.merge.com.galrotro.wallet.di.manager

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.wallet.di.manager.WalletBottomSheetFragmentDagger_FeatureDependencyGraphProviderModule
import kotlin.reflect.KClass

/**
 * The prefix follows the module's package and class name.
 */
@JvmField
val com_galrotro_wallet_di_manager_WalletBottomSheetFragmentDagger_FeatureDependencyGraphProviderModule_reference:
        KClass<WalletBottomSheetFragmentDagger_FeatureDependencyGraphProviderModule> =
                WalletBottomSheetFragmentDagger_FeatureDependencyGraphProviderModule::class

/**
 * Keeps the reference's prefix so that both values read as one hint.
 */
@JvmField
val com_galrotro_wallet_di_manager_WalletBottomSheetFragmentDagger_FeatureDependencyGraphProviderModule_scope0:
        KClass<FeatureHostScope> = FeatureHostScope::class
