/*
 * Stores one provider and calls get() on it each time injectMembers runs, so every view injected
 * gets the binding's current instance.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode;

import com.galrotro.android.utilities.datetime.EventDateFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger member injector for EventInformationView; it sets the view's eventDateFormatter.
 */
@DaggerGenerated
@QualifierMetadata
public final class EventInformationView_MembersInjector implements MembersInjector<EventInformationView> {
    /**
     * Requests the EventDateFormatter type, as GameRowView_MembersInjector does, not the Impl
     * class the select-games fragment asks for.
     */
    private final Provider<EventDateFormatter> eventDateFormatterProvider;

    public EventInformationView_MembersInjector(Provider<EventDateFormatter> eventDateFormatterProvider) {
        this.eventDateFormatterProvider = eventDateFormatterProvider;
    }

    public static MembersInjector<EventInformationView> create(Provider<EventDateFormatter> eventDateFormatterProvider) {
        return new EventInformationView_MembersInjector(eventDateFormatterProvider);
    }

    @Override
    public void injectMembers(EventInformationView instance) {
        injectEventDateFormatter(instance, eventDateFormatterProvider.get());
    }

    /**
     * Direct assignment with no null check; public and static, so the field can be set without a
     * Provider.
     */
    public static void injectEventDateFormatter(EventInformationView instance, EventDateFormatter eventDateFormatter) {
        instance.eventDateFormatter = eventDateFormatter;
    }
}
