/*
 * Pairs a list of transfers with the unverified email and phone counts that come with them. The
 * no-argument constructor leaves both fields as an empty list and zeroed counts, while the
 * two-argument constructor stores exactly what it is given, nulls included. toString, equals and
 * hashCode all read the same two fields and handle nulls.
 */
package com.galrotro.api.model.transfers;

import com.galrotro.domain.common.model.transfers.Transfer;

import java.util.ArrayList;
import java.util.List;

/**
 * A marshalled response for a {@link TransfersResponse}
 */
public final class TransfersMeta {

    /**
     * The actual list of transfers
     */
    public List<Transfer> transfers = new ArrayList<>();

    /**
     * The unverified count information for incoming/outgoing transfers
     */
    public TransfersUnverifiedCount transfersUnverifiedCount = new TransfersUnverifiedCount();

    public TransfersMeta() {
    }

    public TransfersMeta(List<Transfer> transfers,
                         TransfersUnverifiedCount transfersUnverifiedCount) {
        // The list is kept as passed, not copied, so later changes by the caller show up here.
        this.transfers = transfers;
        this.transfersUnverifiedCount = transfersUnverifiedCount;
    }

    @Override
    public String toString() {
        return "TransfersMeta{" +
                "transfers=" + transfers +
                ", transfersUnverifiedCount=" + transfersUnverifiedCount +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransfersMeta)) {
            return false;
        }

        TransfersMeta that = (TransfersMeta) o;

        // Unequal lists, or exactly one side null, end the comparison early.
        if (transfers != null ? !transfers.equals(that.transfers) : that.transfers != null) {
            return false;
        }
        return transfersUnverifiedCount != null ? transfersUnverifiedCount.equals(
                that.transfersUnverifiedCount) : that.transfersUnverifiedCount == null;
    }

    @Override
    public int hashCode() {
        int result = transfers != null ? transfers.hashCode() : 0;
        result = 31 * result + (transfersUnverifiedCount != null ? transfersUnverifiedCount.hashCode() : 0);
        return result;
    }
}
