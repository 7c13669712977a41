/*
 * Empty Dagger module that Anvil contributes to ApplicationScope; its class body has no provider
 * methods.
 */
package com.galrotro.android.sellactivitylist.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(ApplicationScope::class)
@Module
class SellActivityListModule
