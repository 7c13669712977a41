/*
 * Plain data holder that ties a saved calendar event row to an event id and a calendar id.
 */
package com.galrotro.android.db.model.calendarintegration;

public class SavedCalendarEvent {
    public long eventId;
    public long calendarId;
    public long savedCalendarEventId;
}
