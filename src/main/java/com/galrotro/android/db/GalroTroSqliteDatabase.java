/*
 * Keeps the user's tracked events, performers and venues, plus links from events to saved calendar
 * entries, in a local SQLite database. Each tracked item is stored as a Gson JSON snapshot beside
 * a few plain columns (id, name or title, date) that are used for lookups and ordering, and reads
 * turn that JSON back into model objects. Single and batch adds of events and performers then
 * count both tables on the I/O scheduler and push the totals to the analytics tracker. List reads
 * return Observables whose queries run only when subscribed. Raising the schema version wipes and
 * recreates the tracked tables, while saved calendar links are kept.
 */
package com.galrotro.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galrotro.android.analytics.MParticleTracker;
import com.galrotro.android.db.model.calendarintegration.SavedCalendarEvent;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.observer.LoggerObserver;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.model.TrackedEvent;
import com.galrotro.api.model.TrackedPerformer;
import com.galrotro.api.model.TrackedVenue;
import com.galrotro.java.util.Tuple2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;

/**
 * The helper opens the database file lazily, on the first getWritableDatabase or
 * getReadableDatabase call, and runs onCreate or onUpgrade at that moment, so any method here may
 * trigger schema work.
 */
class GalroTroSqliteDatabase extends SQLiteOpenHelper implements GalroTroDatabase {

    // Database Version
    private static final int DATABASE_VERSION = 5;

    // Database Name
    private static final String DATABASE_NAME = "GalroTroDB";

    // tracked_events table name
    private static final String TABLE_TRACKED_EVENTS = "tracked_events";

    // tracked_events Table Columns names
    private static final String KEY_TRACKED_EVENTS__ID = "_id";
    private static final String KEY_TRACKED_EVENTS__TITLE = "title";
    private static final String KEY_TRACKED_EVENTS__DATE = "date";
    private static final String KEY_TRACKED_EVENTS__JSON = "json";

    /**
     * Projection used by getTrackedEvent; only the JSON column is read back, so it is always at
     * cursor index 0.
     */
    private static final String[] TRACKED_EVENTS_COLUMNS = {KEY_TRACKED_EVENTS__JSON};

    // tracked_performers table name
    private static final String TABLE_TRACKED_PERFORMERS = "tracked_performers";

    // tracked_performers Table Columns names
    private static final String KEY_TRACKED_PERFORMERS__ID = "id";
    private static final String KEY_TRACKED_PERFORMERS__NAME = "name";
    private static final String KEY_TRACKED_PERFORMERS__JSON = "json";

    // tracked_venues table name
    private static final String TABLE_TRACKED_VENUES = "tracked_venues";

    // tracked_venues Table Columns names
    private static final String KEY_TRACKED_VENUE__ID = "id";
    private static final String KEY_TRACKED_VENUE__NAME = "name";
    private static final String KEY_TRACKED_VENUE__JSON = "json";

    // Saved calendar events table name.
    private static final String TABLE_SAVED_CALENDAR_EVENTS = "saved_calendar_events";

    // saved_calendar_events Table Columns names
    private static final String KEY_SAVED_CALENDAR_EVENTS__EVENT_ID = "_id";
    /**
     * The table's column order (_id, calendar_event_id, calendar_id) is relied on by index when
     * rows are read back, so new columns must go after these.
     */
    private static final String KEY_SAVED_CALENDAR_EVENTS__CALENDAR_EVENT_ID = "calendar_event_id";
    private static final String KEY_SAVED_CALENDAR_EVENTS__CALENDAR_ID = "calendar_id";

    /**
     * Projection used by getTrackedPerformer; the JSON column is the only one read, at cursor
     * index 0.
     */
    private static final String[] TRACKED_PERFORMER_COLUMNS = {KEY_TRACKED_PERFORMERS__JSON};

    private static final String TAG = "GalroTroDbHelper";

    private final Logger logger;

    /**
     * Serializes whole tracked objects into the json columns and parses them on read, so changes
     * to model fields change what old rows parse into.
     */
    private final Gson        gson;
    private final MParticleTracker mParticleTracker;
    private final RxSchedulerFactory rxSchedulerFactory;

    GalroTroSqliteDatabase(Context context,
                           Logger logger,
                           Gson gson,
                           MParticleTracker mParticleTracker,
                           RxSchedulerFactory rxSchedulerFactory) {
        // A null cursor factory means the platform's default cursors are used.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.logger = logger;
        this.gson = gson;
        this.mParticleTracker = mParticleTracker;
        this.rxSchedulerFactory = rxSchedulerFactory;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Each id column declared INTEGER PRIMARY KEY aliases the SQLite rowid, so the model's own
        // id is the row id and must be unique per table.
        String CREATE_TRACKED_EVENTS_TABLE = "CREATE TABLE " + TABLE_TRACKED_EVENTS + " ( " +
            KEY_TRACKED_EVENTS__ID + " INTEGER PRIMARY KEY, " +
            KEY_TRACKED_EVENTS__TITLE + " TEXT, " +
            KEY_TRACKED_EVENTS__DATE + " TEXT, " +
            KEY_TRACKED_EVENTS__JSON + " TEXT )";

        String CREATE_TRACKED_PERFORMERS_TABLE = "CREATE TABLE " + TABLE_TRACKED_PERFORMERS + " ( " +
            KEY_TRACKED_PERFORMERS__ID + " INTEGER PRIMARY KEY, " +
            KEY_TRACKED_PERFORMERS__NAME + " TEXT, " +
            KEY_TRACKED_PERFORMERS__JSON + " TEXT )";

        String CREATE_TRACKED_VENUES_TABLE = "CREATE TABLE " + TABLE_TRACKED_VENUES + " ( " +
            KEY_TRACKED_VENUE__ID + " INTEGER PRIMARY KEY, " +
            KEY_TRACKED_VENUE__NAME + " TEXT, " +
            KEY_TRACKED_VENUE__JSON + " TEXT )";

        // IF NOT EXISTS lets onUpgrade call onCreate without failing, because this table is not
        // dropped there and still exists.
        String CREATE_SAVED_CALENDAR_EVENTS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_SAVED_CALENDAR_EVENTS + " ( " +
            KEY_SAVED_CALENDAR_EVENTS__EVENT_ID + " INTEGER PRIMARY KEY, " +
            KEY_SAVED_CALENDAR_EVENTS__CALENDAR_EVENT_ID + " INTEGER, " +
            KEY_SAVED_CALENDAR_EVENTS__CALENDAR_ID + " INTEGER)";

        db.execSQL(CREATE_TRACKED_EVENTS_TABLE);
        db.execSQL(CREATE_TRACKED_PERFORMERS_TABLE);
        db.execSQL(CREATE_TRACKED_VENUES_TABLE);
        db.execSQL(CREATE_SAVED_CALENDAR_EVENTS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades discard all tracked rows whatever oldVersion and newVersion are.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRACKED_EVENTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRACKED_PERFORMERS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRACKED_VENUES);
        onCreate(db);
    }

    @Override
    public void addTrackedPerformer(TrackedPerformer trackedPerformer) {
        // The platform insert returns -1 instead of throwing on a constraint failure, so adding a
        // performer whose id is already stored leaves the old row in place.
        ContentValues values = new ContentValues();
        values.put(KEY_TRACKED_PERFORMERS__ID, trackedPerformer.performer.id);
        values.put(KEY_TRACKED_PERFORMERS__NAME, trackedPerformer.performer.name);
        values.put(KEY_TRACKED_PERFORMERS__JSON, gson.toJson(trackedPerformer));

        getWritableDatabase().insert(TABLE_TRACKED_PERFORMERS, null, values);
        // Refreshes the analytics counts in the background; the caller does not wait for it.
        updateTrackedCount();
    }

    @Override
    public void addTrackedVenue(final TrackedVenue trackedVenue) {
        // Venue adds do not refresh the analytics counts, which only cover events and performers.
        ContentValues values = new ContentValues();
        values.put(KEY_TRACKED_VENUE__ID, trackedVenue.venue.getId());
        values.put(KEY_TRACKED_VENUE__NAME, trackedVenue.venue.getName());
        values.put(KEY_TRACKED_VENUE__JSON, gson.toJson(trackedVenue));

        getWritableDatabase().insert(TABLE_TRACKED_VENUES, null, values);
    }

    @Override
    public long addTrackedEvent(TrackedEvent trackedEvent) {
        ContentValues values = new ContentValues();
        values.put(KEY_TRACKED_EVENTS__ID, trackedEvent.event.id);
        values.put(KEY_TRACKED_EVENTS__TITLE, trackedEvent.event.getTitle());
        // The date is stored as the millisecond value of the local start time written as text.
        values.put(KEY_TRACKED_EVENTS__DATE, String.valueOf(trackedEvent.event.getDatetimeLocal().getTime()));
        values.put(KEY_TRACKED_EVENTS__JSON, gson.toJson(trackedEvent));

        // Because _id aliases the rowid, a successful insert returns the event id itself (event 42
        // gives rowId 42); a failed insert, such as a duplicate id, returns -1.
        long rowId = getWritableDatabase().insert(TABLE_TRACKED_EVENTS, null, values);
        logger.i(TAG, "Added tracked event w/ rowId: " + rowId);

        updateTrackedCount();

        return rowId;
    }

    @Override
    public void addTrackedPerformers(Collection<TrackedPerformer> trackedPerformers) {
        // Positional VALUES relies on the CREATE TABLE column order id, name, json.
        String sql = "INSERT INTO " + TABLE_TRACKED_PERFORMERS + " VALUES (?,?,?);";
        SQLiteDatabase db = getWritableDatabase();

        // The statement is compiled once and rebound for each row; the transaction makes the batch
        // all-or-nothing, because an exception skips setTransactionSuccessful and endTransaction
        // then rolls back every row of this call.
        SQLiteStatement statement = db.compileStatement(sql);
        db.beginTransaction();
        try {
            for (TrackedPerformer trackedPerformer : trackedPerformers) {
                // Clearing bindings stops a previous row's values from leaking into the next
                // execute.
                statement.clearBindings();
                statement.bindLong(1, trackedPerformer.performer.id);
                // bindString throws on a null value, so one performer with a null name aborts and
                // rolls back the whole batch.
                statement.bindString(2, trackedPerformer.performer.name);
                statement.bindString(3, gson.toJson(trackedPerformer));
                // Unlike insert(), execute throws on a duplicate id, so re-adding an already
                // stored performer also rolls back the batch.
                statement.execute();
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.close();
        }

        // Only reached when the batch committed, since an exception leaves the method first.
        updateTrackedCount();
    }

    @Override
    public void addTrackedVenues(Collection<TrackedVenue> trackedVenues) {
        // Column order here must match id, name, json as created in onCreate.
        String sql = "INSERT INTO " + TABLE_TRACKED_VENUES + " VALUES (?,?,?);";
        SQLiteDatabase db = getWritableDatabase();

        SQLiteStatement statement = db.compileStatement(sql);
        db.beginTransaction();
        try {
            for (TrackedVenue trackedVenue : trackedVenues) {
                statement.clearBindings();
                statement.bindLong(1, trackedVenue.venue.getId());
                statement.bindString(2, trackedVenue.venue.getName());
                statement.bindString(3, gson.toJson(trackedVenue));
                statement.execute();
            }

            // Marks the batch as committed; without it endTransaction discards all inserted
            // venues.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.close();
        }
    }

    @Override
    public void addTrackedEvents(Collection<TrackedEvent> trackedEvents) {
        // A null collection is ignored entirely, with no count update; an empty one commits an
        // empty transaction and still refreshes the counts.
        if (trackedEvents != null) {
            // Four placeholders match the column order _id, title, date, json.
            String sql = "INSERT INTO " + TABLE_TRACKED_EVENTS + " VALUES (?,?,?,?);";
            SQLiteDatabase db = getWritableDatabase();

            SQLiteStatement statement = db.compileStatement(sql);
            db.beginTransaction();
            try {
                for (TrackedEvent trackedEvent : trackedEvents) {
                    statement.clearBindings();
                    statement.bindLong(1, trackedEvent.event.id);
                    // A null title throws from bindString and rolls back every event in this call.
                    statement.bindString(2, trackedEvent.event.getTitle());
                    statement.bindString(3, String.valueOf(trackedEvent.event.getDatetimeLocal().getTime()));
                    statement.bindString(4, gson.toJson(trackedEvent));
                    statement.execute();
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                statement.close();
            }

            updateTrackedCount();
        }
    }

    /**
     * Reads how many events and performers are tracked and reports both numbers to the analytics
     * tracker.
     */
    private void updateTrackedCount() {

        // fromCallable defers the counting until subscribe, and subscribeOn moves it to the I/O
        // scheduler; the subscription is not kept, so the work is fire-and-forget and its result
        // is never returned to the caller.
        Observable.fromCallable(() -> {

            // Both counts are taken in one callable so the tuple pairs them: first holds events,
            // second holds performers.
            long trackedEvents = DatabaseUtils.queryNumEntries(getWritableDatabase(), TABLE_TRACKED_EVENTS);
            long trackedPerformers = DatabaseUtils.queryNumEntries(getWritableDatabase(), TABLE_TRACKED_PERFORMERS);

            return Tuple2.create(trackedEvents, trackedPerformers);

        })
            .subscribeOn(rxSchedulerFactory.io())
            .subscribe(new LoggerObserver<Tuple2<Long, Long>>(TAG, logger) {
                @Override
                public void onNext(Tuple2<Long, Long> next) {
                    // Keeps the base observer's handling of the value before forwarding the
                    // counts.
                    super.onNext(next);

                    mParticleTracker.setTrackedEvents(next.first);
                    mParticleTracker.setTrackedPerformers(next.second);
                }
            });

    }

    @Override
    public void addSavedCalendarEvent(SavedCalendarEvent savedCalendarEvent) {
        ContentValues values = new ContentValues();
        // The event id is the primary key, so there is at most one calendar link per event; a
        // second insert for the same event returns -1 and keeps the old link.
        values.put(KEY_SAVED_CALENDAR_EVENTS__EVENT_ID, savedCalendarEvent.eventId);
        values.put(KEY_SAVED_CALENDAR_EVENTS__CALENDAR_EVENT_ID, savedCalendarEvent.savedCalendarEventId);
        values.put(KEY_SAVED_CALENDAR_EVENTS__CALENDAR_ID, savedCalendarEvent.calendarId);

        getWritableDatabase().insert(TABLE_SAVED_CALENDAR_EVENTS, null, values);
    }

    @Override
    public TrackedPerformer getTrackedPerformer(int id) {
        String jsonPerformerString = null;

        Cursor cursor = null;

        try {
            // The id is bound as a parameter; if no row matches, moveToFirst is false and the JSON
            // stays null.
            cursor = getWritableDatabase().query(TABLE_TRACKED_PERFORMERS, TRACKED_PERFORMER_COLUMNS, " " +
                KEY_TRACKED_PERFORMERS__ID + " = ?", new String[]{String.valueOf(id)}, null, null, null, null);

            if (cursor.moveToFirst()) {
                jsonPerformerString = cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                // The cursor is closed before parsing, so it is released even if Gson later
                // throws.
                cursor.close();
            }
        }

        // Null is returned both when no row exists and when stored JSON fails to parse, the latter
        // being logged.
        if (jsonPerformerString != null) {
            try {
                return gson.fromJson(jsonPerformerString, TrackedPerformer.class);
            } catch (JsonSyntaxException e) {
                logger.e(TAG, "failure to parse performer from db: " + jsonPerformerString, e);
            }
        }

        return null;
    }

    @Override
    public SavedCalendarEvent getSavedCalendarEvent(long eventId) {
        SavedCalendarEvent savedCalendarEvent;

        Cursor cursor = null;

        try {
            // A null projection returns every column in table order, which is why index 1 is
            // calendar_event_id and index 2 is calendar_id.
            cursor = getReadableDatabase().query(TABLE_SAVED_CALENDAR_EVENTS, null, " " +
                    KEY_SAVED_CALENDAR_EVENTS__EVENT_ID + " = ?",
                new String[]{String.valueOf(eventId)}, null, null, null, null);

            if (cursor.moveToFirst()) {
                savedCalendarEvent = new SavedCalendarEvent();
                // The event id comes from the argument, since it is the key the row was matched
                // on.
                savedCalendarEvent.eventId = eventId;
                savedCalendarEvent.savedCalendarEventId = cursor.getLong(1);
                savedCalendarEvent.calendarId = cursor.getLong(2);
            } else {
                savedCalendarEvent = null;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return savedCalendarEvent;
    }

    @Override
    public List<SavedCalendarEvent> getSavedCalendarEvents() {
        List<SavedCalendarEvent> savedCalendarEvents = new ArrayList<>();

        Cursor cursor = null;

        try {
            cursor = getReadableDatabase().query(TABLE_SAVED_CALENDAR_EVENTS, null, null,
                null, null, null, null, null);

            // An empty table leaves moveToFirst false and the method returns an empty list, never
            // null.
            if (cursor.moveToFirst()) {
                do {
                    SavedCalendarEvent savedCalendarEvent = new SavedCalendarEvent();
                    savedCalendarEvent.eventId = cursor.getLong(0);
                    savedCalendarEvent.savedCalendarEventId = cursor.getLong(1);
                    savedCalendarEvent.calendarId = cursor.getLong(2);

                    savedCalendarEvents.add(savedCalendarEvent);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return savedCalendarEvents;
    }

    @Override
    public boolean isTrackingPerformer(int performerId) {
        // The int id is concatenated as digits; since id is the primary key the result has at most
        // one row, so a count above zero means the performer is tracked.
        String query = "SELECT " + KEY_TRACKED_PERFORMERS__ID + " FROM " + TABLE_TRACKED_PERFORMERS + " WHERE " + KEY_TRACKED_PERFORMERS__ID + " = " + String.valueOf(performerId);

        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = null;

        try {
            cursor = database.rawQuery(query, null);
            return cursor.getCount() > 0;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    @Override
    public boolean isTrackingVenue(int venueId) {
        // Same existence check as for performers, against the venue table's primary key.
        String query = "SELECT " + KEY_TRACKED_VENUE__ID + " FROM " + TABLE_TRACKED_VENUES + " WHERE " + KEY_TRACKED_VENUE__ID + " = " + String.valueOf(venueId);

        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = null;

        try {
            cursor = database.rawQuery(query, null);
            return cursor.getCount() > 0;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    @Override
    public boolean isTrackingEvent(int eventId) {
        // Same existence check, against the event table's _id column.
        String query = "SELECT " + KEY_TRACKED_EVENTS__ID + " FROM " + TABLE_TRACKED_EVENTS + " WHERE " + KEY_TRACKED_EVENTS__ID + " = " + String.valueOf(eventId);

        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = null;

        try {
            cursor = database.rawQuery(query, null);
            return cursor.getCount() > 0;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    @Override
    public TrackedEvent getTrackedEvent(int id) {
        String jsonEventString = null;

        Cursor cursor = null;

        try {
            // Reads only the JSON column of the row whose _id equals the given id.
            cursor = getWritableDatabase().query(TABLE_TRACKED_EVENTS, TRACKED_EVENTS_COLUMNS, " " +
                KEY_TRACKED_EVENTS__ID + " = ?", new String[]{String.valueOf(id)}, null, null, null, null);

            if (cursor.moveToFirst()) {
                jsonEventString = cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Returns null for a missing row or unparsable JSON, logging the parse failure.
        if (jsonEventString != null) {
            try {
                return gson.fromJson(jsonEventString, TrackedEvent.class);
            } catch (JsonSyntaxException e) {
                logger.e(TAG, "failure to parse event from db: " + jsonEventString, e);
            }
        }

        return null;
    }

    @Override
    public Observable<List<TrackedEvent>> getTrackedEvents() {
        // The query runs anew on each subscription, on whatever scheduler the subscriber chooses,
        // so results reflect the table at that moment.
        return Observable.fromCallable(() -> {
            String query = getTrackedEventsQueryString();

            SQLiteDatabase database = getWritableDatabase();

            List<TrackedEvent> results = new ArrayList<>();

            // The cursor is opened before the try, so if rawQuery throws there is nothing to
            // close.
            Cursor cursor = database.rawQuery(query, null);

            try {
                if (cursor.moveToFirst()) {
                    do {
                        String jsonEventString = cursor.getString(0);

                        // Rows with null or unparsable JSON are skipped, so the list may be
                        // shorter than the table.
                        if (jsonEventString != null) {
                            try {
                                TrackedEvent galroTroEvent = gson.fromJson(jsonEventString, TrackedEvent.class);
                                // Every row in this table is tracked, so the flag is forced on
                                // whatever value the stored snapshot carried.
                                galroTroEvent.isTracked = true;
                                results.add(galroTroEvent);
                            } catch (JsonSyntaxException e) {
                                logger.e(TAG, "failure to parse performer from db: " + jsonEventString, e);
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }

            return results;
        });
    }

    @NonNull
    private String getTrackedEventsQueryString() {
        // Selects json, _id and date but only column 0 is read; the date column supplies the
        // ordering.
        return "SELECT json, _id, " + TABLE_TRACKED_EVENTS + ".date FROM " + TABLE_TRACKED_EVENTS + " ORDER BY " + TABLE_TRACKED_EVENTS + ".date ASC;";
    }

    @Override
    public Observable<List<TrackedPerformer>> getTrackedPerformers() {
        return Observable.fromCallable(() -> {
            String query = getTrackedPerformersQueryString();

            SQLiteDatabase database = getWritableDatabase();

            List<TrackedPerformer> results = new ArrayList<>();

            Cursor cursor = database.rawQuery(query, null);

            try {
                if (cursor.moveToFirst()) {
                    do {
                        String jsonPerformerString = cursor.getString(0);

                        if (jsonPerformerString != null) {
                            try {
                                TrackedPerformer galroTroPerformer = gson.fromJson(jsonPerformerString, TrackedPerformer.class);
                                // Forces the tracking flag on, as every stored performer is being
                                // tracked.
                                galroTroPerformer.isTracking = true;
                                results.add(galroTroPerformer);
                            } catch (JsonSyntaxException e) {
                                logger.e(TAG, "failure to parse performer from db: " + jsonPerformerString, e);
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }

            return results;
        });
    }

    @Override
    public Observable<List<TrackedVenue>> getTrackedVenues() {
        return Observable.fromCallable(() -> {
            String query = getTrackedVenuesQueryString();

            SQLiteDatabase database = getWritableDatabase();

            List<TrackedVenue> results = new ArrayList<>();

            Cursor cursor = database.rawQuery(query, null);

            try {
                if (cursor.moveToFirst()) {
                    do {
                        String jsonVenueString = cursor.getString(0);

                        if (jsonVenueString != null) {
                            try {
                                TrackedVenue galroTroVenue = gson.fromJson(jsonVenueString, TrackedVenue.class);
                                // Forces the tracking flag on, as every stored venue is being
                                // tracked.
                                galroTroVenue.isTracking = true;
                                results.add(galroTroVenue);
                            } catch (JsonSyntaxException e) {
                                logger.e(TAG, "failure to parse venue from db: " + jsonVenueString, e);
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }

            return results;
        });
    }

    @NonNull
    public String getTrackedPerformersQueryString() {
        // UPPER makes the order case-insensitive, so "abba" sorts before "Beck", while a plain
        // comparison would put it after because uppercase letters sort first.
        return "SELECT json FROM " + TABLE_TRACKED_PERFORMERS + " ORDER BY UPPER(name) ASC";
    }

    @NonNull
    public String getTrackedVenuesQueryString() {
        // Venues are ordered by name without regard to case, the same way as performers.
        return "SELECT json FROM " + TABLE_TRACKED_VENUES + " ORDER BY UPPER(name) ASC";
    }

    @Override
    public void deleteTrackedPerformer(TrackedPerformer trackedPerformer) {
        // Deletes by the performer's id, so any stored row with that id goes, whatever its JSON
        // holds.
        deleteTrackedPerformer(trackedPerformer.performer.getId());
    }

    @Override
    public void deleteTrackedPerformer(long performerId) {
        // Deleting an id that is not stored removes nothing and raises no error.
        getWritableDatabase().delete(TABLE_TRACKED_PERFORMERS, KEY_TRACKED_PERFORMERS__ID + " = ?",
            new String[]{String.valueOf(performerId)});
    }

    @Override
    public void deleteTrackedVenue(TrackedVenue trackedVenue) { deleteTrackedVenue(trackedVenue.venue.getId()); }

    @Override
    public void deleteTrackedVenue(long venueId) {
        getWritableDatabase().delete(TABLE_TRACKED_VENUES, KEY_TRACKED_VENUE__ID + " = ?",
            new String[]{String.valueOf(venueId)});
    }

    @Override
    public void deleteTrackedEvent(TrackedEvent trackedEvent) {
        // Long.valueOf boxes the id so the call resolves to the Long overload below.
        deleteTrackedEvent(Long.valueOf(trackedEvent.event.id));
    }

    @Override
    public void deleteTrackedEvent(Long id) {
        // A null id turns into the text "null", which matches no integer _id, so nothing is
        // deleted.
        getWritableDatabase().delete(TABLE_TRACKED_EVENTS, KEY_TRACKED_EVENTS__ID + " = ?",
            new String[]{String.valueOf(id)});
    }

    @Override
    public void deleteSavedCalendarEvent(long eventId) {
        getWritableDatabase().delete(TABLE_SAVED_CALENDAR_EVENTS,
            KEY_SAVED_CALENDAR_EVENTS__EVENT_ID + " = ?",
            new String[]{String.valueOf(eventId)});
    }

    @Override
    public void deleteAllSavedCalendarEvents() {
        // A null where clause deletes every saved calendar link.
        getWritableDatabase().delete(TABLE_SAVED_CALENDAR_EVENTS, null, null);
    }

    @Override
    public void truncatePerformers() {
        truncate(TABLE_TRACKED_PERFORMERS);
    }

    @Override
    public void truncateVenues() {
        truncate(TABLE_TRACKED_VENUES);
    }

    @Override
    public void truncateEvents() {
        truncate(TABLE_TRACKED_EVENTS);
    }

    /**
     * Removes all rows but keeps the table; analytics counts are not refreshed here.
     */
    private void truncate(String table) {
        getWritableDatabase().delete(table, null, null);
    }

    @Override
    public Observable<List<Long>> getTrackedEvents(List<Long> eventIds) {
        return Observable.fromCallable(() -> {

            // The ids are joined with commas, so [3, 7] becomes "IN (3,7)"; only those ids already
            // stored come back, telling the caller which of the given events are tracked.
            String query = "SELECT _id FROM " + TABLE_TRACKED_EVENTS + " WHERE _id IN (" + TextUtils.join(",", eventIds) + ")";

            SQLiteDatabase database = getWritableDatabase();

            List<Long> results = new ArrayList<>();

            Cursor cursor = database.rawQuery(query, null);

            try {
                if (cursor.moveToFirst()) {
                    do {
                        // Each result is an event id read from column 0; ids not stored are simply
                        // absent, so the list can be empty.
                        results.add(cursor.getLong(0));
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }

            return results;
        });
    }

}
