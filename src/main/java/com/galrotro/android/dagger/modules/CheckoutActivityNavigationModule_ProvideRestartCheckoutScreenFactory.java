/*
 * Dagger factory for the RestartCheckoutScreen callback nested in
 * LegacyCheckoutFragment.Navigation; the generated component asks get() for it, and the empty
 * metadata marks the binding unscoped and unqualified.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.legacy.checkout.view.LegacyCheckoutFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutActivityNavigationModule_ProvideRestartCheckoutScreenFactory implements Factory<LegacyCheckoutFragment.Navigation.RestartCheckoutScreen> {
    @Override
    public LegacyCheckoutFragment.Navigation.RestartCheckoutScreen get() {
        throw null;
    }
}
