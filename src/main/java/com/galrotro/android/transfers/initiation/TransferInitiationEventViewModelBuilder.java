/*
 * Empty interface marked with EpoxyBuildScope; it declares no builder methods.
 */
package com.galrotro.android.transfers.initiation;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface TransferInitiationEventViewModelBuilder {
}
