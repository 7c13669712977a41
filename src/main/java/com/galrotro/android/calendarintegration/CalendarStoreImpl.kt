/*
 * Removes events that this app wrote into the user's chosen calendar, using the Android calendar
 * content provider. deleteAllEvents first queries the matching rows and collects the IDs that
 * qualify. It then deletes all of them in one statement. All of this runs only when the returned
 * Completable is subscribed, on the io scheduler.
 */
package com.galrotro.android.calendarintegration

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import rx.Completable

internal class CalendarStoreImpl(
    private val context: Context,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val userPreferences: CalendarPreferences,
    private val crashReporter: CrashReporter
) : CalendarStore {

    @SuppressLint("SupportAnnotationUsage", "MissingPermission")
    override fun deleteAllEvents(explicit: Boolean): Completable {
        // Nothing touches the provider until subscription, and an exception thrown by query or
        // delete becomes the Completable's error.
        return Completable.fromCallable {
            val contentResolver = context.contentResolver
            val projection = arrayOf(CalendarContract.Events._ID, CalendarContract.Events.CUSTOM_APP_URI)
            val selection = "${CalendarContract.Events.CALENDAR_ID} = ? AND ${CalendarContract.Events.CUSTOM_APP_PACKAGE} = ?"
            // The selection matches only rows in the calendar whose id is stored in preferences
            // and whose custom app package is this app's package, so other apps' events are never
            // picked up.
            val selectionArgs = arrayOf("${userPreferences.userCalendarId}", "com.galrotro.android")
            val eventIds = mutableListOf<Long>()
            contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null)
                ?.use { c ->
                    while (c.moveToNext()) {
                        val customAppUri = c.getString(1)

                        // A row that throws while its URI is read or parsed is reported and
                        // skipped, so the scan goes on to the next row.
                        try {
                            val uri = Uri.parse(customAppUri)
                            // Events the user added explicitly are only removed when explicit is set
                            val addedExplicitly = uri.getQueryParameter("explicitly_added") == "true"
                            // Example: with explicit false, a row whose URI carries
                            // explicitly_added=true is kept and one without that parameter is
                            // deleted; with explicit true both are deleted.
                            if (explicit || !addedExplicitly) {
                                val id = c.getLong(0)
                                eventIds.add(id)
                            }
                        } catch (e: Exception) {
                            crashReporter.failsafe(e)
                        }
                    }
                }
            if (eventIds.isNotEmpty()) {
                // The IDs are Longs read from the provider, so joining them gives a clause like
                // _id IN ( 4, 9 ); the isNotEmpty check prevents an empty IN ().
                val deleteSelection = "_id IN ( ${eventIds.joinToString()} )"
                contentResolver.delete(CalendarContract.Events.CONTENT_URI, deleteSelection, null)
            }
            Unit
        }.subscribeOn(rxSchedulerFactory.io())
    }
}
