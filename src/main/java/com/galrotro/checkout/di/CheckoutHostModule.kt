/*
 * Empty abstract Dagger module that Anvil contributes to ApplicationScope, with no bindings
 * declared.
 */
package com.galrotro.checkout.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(ApplicationScope::class)
public abstract class CheckoutHostModule
