/*
 * Empty Dagger module contributed to the app scope through Anvil, declaring no bindings.
 */
package com.galrotro.wallet.di.manager

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(AppScope::class)
object WalletManagerBottomSheetOolongRuntimeHelper_Module
