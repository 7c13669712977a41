/*
 * Holds one provider from creation onward and calls get() on it once per injectMembers call. Each
 * view therefore receives whatever instance the binding yields at that moment.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame;

import com.galrotro.android.utilities.datetime.EventDateFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger member injector for GameRowView; it sets the view's eventDateFormatter.
 */
@DaggerGenerated
@QualifierMetadata
public final class GameRowView_MembersInjector implements MembersInjector<GameRowView> {
    /**
     * Requests the EventDateFormatter type rather than the Impl class that the select-games
     * fragment injector uses.
     */
    private final Provider<EventDateFormatter> eventDateFormatterProvider;

    public GameRowView_MembersInjector(Provider<EventDateFormatter> eventDateFormatterProvider) {
        this.eventDateFormatterProvider = eventDateFormatterProvider;
    }

    public static MembersInjector<GameRowView> create(Provider<EventDateFormatter> eventDateFormatterProvider) {
        return new GameRowView_MembersInjector(eventDateFormatterProvider);
    }

    @Override
    public void injectMembers(GameRowView instance) {
        injectEventDateFormatter(instance, eventDateFormatterProvider.get());
    }

    /**
     * Direct assignment with no null check; being public and static, it can set the formatter
     * without a Provider.
     */
    public static void injectEventDateFormatter(GameRowView instance, EventDateFormatter eventDateFormatter) {
        instance.eventDateFormatter = eventDateFormatter;
    }
}
