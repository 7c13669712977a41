/*
 * Empty Epoxy builder interface for the payout method view model, marked with EpoxyBuildScope.
 */
package com.galrotro.android.payoutmethods;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface PayoutMethodViewModelBuilder {
}
