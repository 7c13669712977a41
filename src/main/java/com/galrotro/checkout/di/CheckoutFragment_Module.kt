/*
 * Dagger module contributed to ApplicationScope, with no bindings in its body.
 */
package com.galrotro.checkout.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(ApplicationScope::class)
public class CheckoutFragment_Module
