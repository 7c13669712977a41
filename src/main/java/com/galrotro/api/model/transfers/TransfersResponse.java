package com.galrotro.api.model.transfers;

import com.google.gson.annotations.SerializedName;
import com.galrotro.domain.common.model.transfers.Transfer;

import java.util.List;

/**
 * Response containing a list of {@link Transfer}
 */
public final class TransfersResponse {

    /**
     * The lists of transfers that are found
     */
    public List<Transfer> transfers;

    /**
     * Authenticated user specific index of un-verified incoming and outgoing transfers.
     */
    @SerializedName("unverified_counts")
    public TransfersUnverifiedCount transfersUnverifiedCount;
}
