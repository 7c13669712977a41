/*
 * Dagger module contributed to ApplicationScope. Neither its internal constructor nor its empty
 * companion object declares any provider methods.
 */
package com.galrotro.checkout.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(ApplicationScope::class)
public class CheckoutModule internal constructor() {
  public companion object
}
