/*
 * Builder interface for the implicit acknowledgement Epoxy model, marked with EpoxyBuildScope.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface TransferAcceptImplicitAcknowledgementViewModelBuilder {
}
