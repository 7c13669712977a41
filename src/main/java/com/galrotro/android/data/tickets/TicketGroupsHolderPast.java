package com.galrotro.android.data.tickets;

import com.galrotro.android.models.TicketGroupsModel;
import com.galrotro.android.utilities.RxGalroTroPaginator;

/**
 * Holds the pages of past ticket groups that the past-groups paginator fills and clears.
 */
public final class TicketGroupsHolderPast extends RxGalroTroPaginator.PaginatedHolder<TicketGroupsModel> {
}
