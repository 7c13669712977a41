package com.galrotro.eventtickets.view.legacy;

import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.galrotro.domain.common.model.tickets.EventTicket;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder type for SelectTicketCell models: the ids and the two props the wallet sheet sets.
 */
@EpoxyBuildScope
public interface SelectTicketCellModelBuilder {
  SelectTicketCellModelBuilder id(long id);

  SelectTicketCellModelBuilder id(@Nullable CharSequence id);

  SelectTicketCellModelBuilder id(@Nullable CharSequence id, CharSequence... otherIds);

  SelectTicketCellModelBuilder ticket(EventTicket ticket);

  SelectTicketCellModelBuilder onClick(@Nullable Function1<? super EventTicket, Unit> onClick);
}
