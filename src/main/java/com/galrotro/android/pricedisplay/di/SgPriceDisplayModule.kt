/*
 * Dagger module that Anvil contributes to ApplicationScope. The class body declares nothing.
 */
package com.galrotro.android.pricedisplay.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(ApplicationScope::class)
internal class SgPriceDisplayModule
