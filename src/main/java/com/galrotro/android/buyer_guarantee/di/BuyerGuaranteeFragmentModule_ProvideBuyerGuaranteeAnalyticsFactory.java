/*
 * Dagger factory for the explainer fragment's nested Analytics type; the generated component calls
 * get() for it, and the empty scope and qualifier metadata mark the binding unscoped and
 * unqualified.
 */
package com.galrotro.android.buyer_guarantee.di;

import com.galrotro.android.buyer_guarantee.BuyerGuaranteeExplainerFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuyerGuaranteeFragmentModule_ProvideBuyerGuaranteeAnalyticsFactory implements Factory<BuyerGuaranteeExplainerFragment.Analytics> {
    @Override
    public BuyerGuaranteeExplainerFragment.Analytics get() {
        throw null;
    }
}
