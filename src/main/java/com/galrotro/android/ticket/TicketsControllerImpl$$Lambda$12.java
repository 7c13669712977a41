/*
 * Wraps the collected ticket group metadata in a TicketGroupsModel, with a total count read from
 * the list of responses captured when this function is built.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.models.TicketGroupsModel;
import com.galrotro.api.model.response.meta.PaginatedMeta;
import com.galrotro.api.model.tickets.TicketGroupsResponse;
import com.galrotro.java.util.Lists;

import java.util.List;

import rx.functions.Func1;

final class TicketsControllerImpl$$Lambda$12 implements Func1 {
    private final List arg$1;

    TicketsControllerImpl$$Lambda$12(List list) {
        this.arg$1 = list;
    }

    public Object call(Object obj) {
        // A null or empty response list gives a null total; otherwise only the first response's
        // PaginatedMeta total is used, whatever the later responses report.
        return new TicketGroupsModel(Lists.isNullOrEmpty(this.arg$1) ? null : Integer.valueOf(((PaginatedMeta) ((TicketGroupsResponse) this.arg$1.get(0)).getMeta()).getTotal()), (List) obj);
    }
}
