/*
 * Dagger factory that supplies BuyerGuaranteeExplainerNavigableImpl to the generated component
 * through get(); its metadata annotations list no scope and no qualifier.
 */
package com.galrotro.android.buyer_guarantee.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class BuyerGuaranteeExplainerNavigableImpl_Factory implements Factory<BuyerGuaranteeExplainerNavigableImpl> {
    @Override
    public BuyerGuaranteeExplainerNavigableImpl get() {
        throw null;
    }
}
