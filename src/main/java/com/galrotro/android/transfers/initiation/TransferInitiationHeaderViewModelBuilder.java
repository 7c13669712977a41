/*
 * Empty builder interface marked with EpoxyBuildScope, implemented by the header row model.
 */
package com.galrotro.android.transfers.initiation;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface TransferInitiationHeaderViewModelBuilder {
}
