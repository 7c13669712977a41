/*
 * Declares an empty Dagger module that Anvil contributes to RuntimeHelperScope.
 */
package com.galrotro.wallet.di.manager

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(scope = RuntimeHelperScope::class)
public class WalletBottomSheetFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule
