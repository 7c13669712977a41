/*
 * Marks the provider component as contributed to FeatureHostScope rather than FeatureScope, as a
 * reference and scope pair that Anvil finds by scanning this hint package.
 */
package anvil.hint.merge.com.galrotro.wallet.di.manager

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.wallet.di.manager.WalletBottomSheetFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent
import kotlin.reflect.KClass

/**
 * The prefix is com.galrotro.wallet.di.manager plus the class name, with dots becoming
 * underscores.
 */
@JvmField
val com_galrotro_wallet_di_manager_WalletBottomSheetFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_reference:
        KClass<WalletBottomSheetFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent> =
                WalletBottomSheetFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent::class

/**
 * Must keep exactly the reference's prefix, because the scope0 suffix ties this scope to that
 * class; renaming one value without the other splits the pair.
 */
@JvmField
val com_galrotro_wallet_di_manager_WalletBottomSheetFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_scope0:
        KClass<FeatureHostScope> = FeatureHostScope::class
