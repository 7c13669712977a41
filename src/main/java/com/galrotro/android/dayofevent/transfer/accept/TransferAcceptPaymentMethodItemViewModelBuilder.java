/*
 * Empty builder interface carrying Epoxy's build-scope annotation; it declares no methods of its
 * own.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface TransferAcceptPaymentMethodItemViewModelBuilder {
}
