package com.galrotro.api.model.transfers;

import com.galrotro.domain.common.model.transfers.Transfer;

/**
 * Response containing a {@link Transfer}
 */
public final class TransferResponse {

    /**
     * Null when the response body has no "transfer" field.
     */
    public Transfer transfer;
}
