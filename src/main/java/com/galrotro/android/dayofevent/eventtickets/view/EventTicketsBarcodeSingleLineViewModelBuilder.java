package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.galrotro.domain.common.model.rally.Colors;
import com.galrotro.domain.common.model.tickets.TicketMeta;
import java.util.List;

/**
 * Marked for Epoxy's Kotlin builder scope; declares the prop setters of the generated model.
 */
@EpoxyBuildScope
public interface EventTicketsBarcodeSingleLineViewModelBuilder {

    EventTicketsBarcodeSingleLineViewModelBuilder data(TicketMeta data);

    EventTicketsBarcodeSingleLineViewModelBuilder multiData(List<TicketMeta> multiData);

    EventTicketsBarcodeSingleLineViewModelBuilder maxFontSizeOverride(Float maxFontSizeOverride);

    EventTicketsBarcodeSingleLineViewModelBuilder colors(Colors colors);
}
