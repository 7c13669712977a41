/*
 * Maps transfer and ticket-ingestion status types to localized display strings. Both
 * `getDisplayStatus` overloads fall back to the "unknown" string when the type is null or is not
 * one of the handled values.
 */
package com.galrotro.android.utilities;

import android.content.res.Resources;

import com.galrotro.android.R;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;
import com.galrotro.domain.common.model.transfers.Transfer;

public final class TicketUtils {
    public static String getDisplayStatus(Resources res, Transfer transfer) {
        // A null status type cannot be switched on, so it is handled before the switch.
        if (transfer.status.getType() == null) {
            return res.getString(R.string.transaction_status_unknown);
        }
        switch (transfer.status.getType()) {
            // Each handled transfer status maps to its own string.
            case ACCEPTED:
                return res.getString(R.string.transaction_status_transfer_accepted);
            case DECLINED:
                return res.getString(R.string.transaction_status_transfer_declined);
            case CANCELED:
                return res.getString(R.string.transaction_status_transfer_cancelled);
            case PENDING:
                return res.getString(R.string.transaction_status_transfer_pending);
            default:
                return res.getString(R.string.transaction_status_unknown);
        }
    }

    public static String getDisplayStatus(Resources res, TicketIngestion ticketIngestion) {
        // As with transfers, a null type gets the "unknown" string instead of reaching the switch.
        if (ticketIngestion.status.type == null) {
            return res.getString(R.string.transaction_status_unknown);
        }
        switch (ticketIngestion.status.type) {
            // PENDING, PROCESSING and PURGATORY all display as pending.
            case PENDING:
            case PROCESSING:
            case PURGATORY:
                return res.getString(R.string.transaction_status_ticket_ingestion_pending);
            // FAILED and CONDEMNED both display as failed.
            case FAILED:
            case CONDEMNED:
                return res.getString(R.string.transaction_status_ticket_ingestion_failed);
            case SUCCESS:
                return res.getString(R.string.transaction_status_ticket_ingestion_success);
            default:
                return res.getString(R.string.transaction_status_unknown);
        }
    }

    private TicketUtils() {
        throw new AssertionError("No instances");
    }
}
