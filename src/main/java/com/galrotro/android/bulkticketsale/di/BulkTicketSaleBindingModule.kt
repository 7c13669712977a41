/*
 * Declares a Dagger module that Anvil contributes to AppScope, so any bindings it holds join that
 * scope's graph.
 */
package com.galrotro.android.bulkticketsale.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(AppScope::class)
abstract class BulkTicketSaleBindingModule {

    companion object
}
