/*
 * Declares an empty Dagger module that Anvil contributes to ApplicationScope.
 */
package com.galrotro.wallet.di.manager

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(ApplicationScope::class)
public class WalletManagerBottomSheetFragment_FragmentFeatureProviderModule
