package com.galrotro.android.dayofevent.transfer.ui;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * A builder interface for generating {@link
 * com.galrotro.android.dayofevent.transfer.ui.TransferManagerViewModel_} objects.
 */
@EpoxyBuildScope
public interface TransferManagerViewModelBuilder {
}
