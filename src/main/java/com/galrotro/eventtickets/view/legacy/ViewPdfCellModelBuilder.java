package com.galrotro.eventtickets.view.legacy;

import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.galrotro.domain.common.model.tickets.EventTicketGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder type for ViewPdfCell models: the ids and the two props the PDF sheet sets.
 */
@EpoxyBuildScope
public interface ViewPdfCellModelBuilder {
  ViewPdfCellModelBuilder id(long id);

  ViewPdfCellModelBuilder id(@Nullable CharSequence key);

  ViewPdfCellModelBuilder id(@Nullable CharSequence key, CharSequence... otherKeys);

  ViewPdfCellModelBuilder ticketGroup(EventTicketGroup ticketGroup);

  ViewPdfCellModelBuilder onClick(@Nullable Function1<? super EventTicketGroup, Unit> onClick);
}
