package com.galrotro.android.db;

import com.galrotro.android.db.model.calendarintegration.SavedCalendarEvent;
import com.galrotro.api.model.TrackedEvent;
import com.galrotro.api.model.TrackedPerformer;
import com.galrotro.api.model.TrackedVenue;

import java.util.Collection;
import java.util.List;

import rx.Observable;

/**
 * This interface defines the operations available on the local GalroTro database.
 */
public interface GalroTroDatabase {

    /**
     * Fetches all previously tracked events.
     *
     * @return tracked event list.
     */
    Observable<List<TrackedEvent>> getTrackedEvents();

    /**
     * Adds an event to the tracked event table.
     *
     * @param trackedEvent to be added.
     * @return id of the {@link TrackedEvent} that was added.
     */
    long addTrackedEvent(TrackedEvent trackedEvent);

    /**
     * Adds an event list to the tracked event table.
     *
     * @param events list of events to be tracked.
     */
    void addTrackedEvents(Collection<TrackedEvent> events);

    /**
     * Fetches a {@link TrackedEvent} given an event id.
     *
     * @param id event id of the {@link TrackedEvent} to fetch.
     * @return {@link TrackedEvent} if one with the given eventId has been tracked.
     */
    TrackedEvent getTrackedEvent(int id);

    /**
     * Deletes an event from the tracked event table.
     *
     * @param event to be deleted.
     */
    void deleteTrackedEvent(TrackedEvent event);

    /**
     * Wipes the tracked event table clean.
     */
    void truncateEvents();

    /**
     * Fetches a list of all tracked performers.
     *
     * @return tracked performer list.
     */
    Observable<List<TrackedPerformer>> getTrackedPerformers();

    /**
     * Fetches a {@link TrackedPerformer} given a performer id.
     *
     * @param id of the {@link TrackedPerformer} to fetch.
     * @return {@link TrackedPerformer} if one with the given id has been tracked.
     */
    TrackedPerformer getTrackedPerformer(int id);

    /**
     * Saves a {@link TrackedPerformer} to the database.
     *
     * @param trackedPerformer to be added.
     */
    void addTrackedPerformer(TrackedPerformer trackedPerformer);

    /**
     * Saves a list of {@link TrackedPerformer} to the database.
     *
     * @param performers list of performers to be tracked.
     */
    void addTrackedPerformers(Collection<TrackedPerformer> performers);

    /**
     * Wipes the tracked performer table clean.
     */
    void truncatePerformers();

    /**
     * Deletes a {@link TrackedPerformer} from the database.
     *
     * @param trackedPerformer to be deleted.
     */
    void deleteTrackedPerformer(TrackedPerformer trackedPerformer);

    /**
     * Fetches a list of all tracked venues.
     *
     * @return tracked venue list.
     */
    Observable<List<TrackedVenue>> getTrackedVenues();

    /**
     * Adds a list of venues to the tracked venue table.
     *
     * @param venues list of venues to be tracked.
     */
    void addTrackedVenues(Collection<TrackedVenue> venues);

    /**
     * Adds a {@link TrackedVenue} to the database.
     *
     * @param trackedVenue to be added.
     */
    void addTrackedVenue(TrackedVenue trackedVenue);

    /**
     * Wipes the tracked venue table clean.
     */
    void truncateVenues();

    /**
     * Deletes a {@link TrackedVenue} from the database.
     *
     * @param trackedVenue to be deleted.
     */
    void deleteTrackedVenue(TrackedVenue trackedVenue);

    /**
     * Adds an event to the saved calendar event table.
     *
     * @param calendarEvent to be saved.
     */
    void addSavedCalendarEvent(SavedCalendarEvent calendarEvent);

    /**
     * Fetches all saved calendar events.
     *
     * @return {@link SavedCalendarEvent} list.
     */
    List<SavedCalendarEvent> getSavedCalendarEvents();

    /**
     * Deletes a {@link SavedCalendarEvent} by its event id.
     *
     * @param eventId identifying the row to delete.
     */
    void deleteSavedCalendarEvent(long eventId);

    /**
     * Wipes the saved calendar event table clean.
     */
    void deleteAllSavedCalendarEvents();

    /**
     * Fetches a {@link SavedCalendarEvent} by event id.
     *
     * @param eventId of the saved calendar event we're looking for.
     * @return if an event with the given id was saved previously.
     */
    SavedCalendarEvent getSavedCalendarEvent(long eventId);

    /**
     * Returns whether a {@link TrackedVenue} entry exists in the database for a given
     * venueId.
     *
     * @param venueId the venueId of the venue.
     * @return if a venue with the specified venueId exists in the db.
     */
    boolean isTrackingVenue(int venueId);

    /**
     * Deletes a {@link TrackedVenue} from the database given a venue id.
     *
     * @param venueId of the venue to delete.
     */
    void deleteTrackedVenue(long venueId);

    /**
     * Returns whether a {@link TrackedPerformer} entry exists in the database for a given
     * performerId.
     *
     * @param performerId the performerId of the performer.
     * @return if a performer with the specified performerId exists in the db.
     */
    boolean isTrackingPerformer(int performerId);

    /**
     * Deletes a {@link TrackedPerformer} from the database given a performer id.
     *
     * @param performerId of the performer to delete.
     */
    void deleteTrackedPerformer(long performerId);

    /**
     * Returns whether a {@link TrackedEvent} entry exists in the database for a given
     * eventId.
     *
     * @param eventId the eventId of the event.
     * @return if a event with the specified eventId exists in the db.
     */
    boolean isTrackingEvent(int eventId);

    /**
     * Deletes a {@link TrackedEvent} from the database given an event id.
     *
     * @param eventId of the event to delete.
     */
    void deleteTrackedEvent(Long eventId);

    /**
     * Pass in a List of eventIds and receive an Observable List of those events that are tracked
     *
     * @param events ids of the events to check.
     * @return ids of the given events that are tracked.
     */
    Observable<List<Long>> getTrackedEvents(List<Long> events);
}
