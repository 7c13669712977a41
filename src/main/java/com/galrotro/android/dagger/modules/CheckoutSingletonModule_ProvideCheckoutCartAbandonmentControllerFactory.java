/*
 * Dagger factory backing a CheckoutSingletonModule provider of CheckoutCartAbandonmentController;
 * the generated component obtains it through get(), and the metadata annotations list no scope or
 * qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.legacy.checkout.presentation.CheckoutCartAbandonmentController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutSingletonModule_ProvideCheckoutCartAbandonmentControllerFactory implements Factory<CheckoutCartAbandonmentController> {
    @Override
    public CheckoutCartAbandonmentController get() {
        throw null;
    }
}
