package com.galrotro.android.transfers.recipient;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * A Epoxy model builder for building {@link TransferRecipientHeaderItemViewModel_}.
 */
@EpoxyBuildScope
public interface TransferRecipientHeaderItemViewModelBuilder {
}
