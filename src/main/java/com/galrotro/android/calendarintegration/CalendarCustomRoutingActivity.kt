/*
 * Routes a custom app URI, passed as the "customAppUri" extra, to a screen. If the URI's authority
 * is "openCalendarEvent", handleIntent takes over and opens either the event screen or the tickets
 * screen. For a logged-in user, that choice depends on a one-shot lookup of stored tickets. For
 * any other authority, onCreate re-sends the URI as a view intent limited to this app's own
 * package. The pending ticket lookup is held in disposeTicketsLookup, so onDestroy can cancel it.
 */
package com.galrotro.android.calendarintegration

import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.walkDown
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.activities.BaseFragmentActivity

class CalendarCustomRoutingActivity :
    BaseFragmentActivity<Parcelable?, CalendarCustomRoutingActivityComponent>() {
    /**
     * These lateinit fields are meant to be filled by component.inject in injectSelf; reading one
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var logger: Logger

    lateinit var crashReporter: CrashReporter

    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    lateinit var myTicketsRespository: MyTicketsRepositoryImpl

    override fun injectSelf(component: CalendarCustomRoutingActivityComponent) {
        component.inject(this)
    }

    override fun generateComponent(activityComponent: ActivityComponent): CalendarCustomRoutingActivityComponent {
        return activityComponent.calendarCustomRoutingActivityComponent()
    }

    override fun onCreate() {
        try {
            // If the extra is absent, Uri.parse receives null and throws, and the catch below
            // finishes the activity without logging anything.
            val customAppUri = intent.getStringExtra("customAppUri")
            val appUri = Uri.parse(customAppUri)

            // A false result means the authority was not "openCalendarEvent", so the URI falls
            // through to generic view routing.
            if (!handleIntent(appUri)) {
                val intent =
                    Intent(Intent.ACTION_VIEW, appUri).apply {
                        setPackage("com.galrotro.android")
                    }

                val activities =
                    packageManager.queryIntentActivities(intent, 0)

                // The first match only proves that some activity can handle the intent;
                // startActivity then lets the system resolve it.
                val resolvedActivity = activities.firstOrNull()

                if (resolvedActivity != null) {
                    setResult(RESULT_OK)
                    startActivity(intent)
                    finish()
                } else {
                    logger.w(
                        "CalendarCustomRoutingActivity",
                        "Warning: Unable to find an activity to open the calendar intent"
                    )

                    // The same message also goes to the crash reporter, wrapped in a new
                    // RuntimeException.
                    crashReporter.failsafe(
                        RuntimeException("Warning: Unable to find an activity to open the calendar intent")
                    )
                    finish()
                }
            }
        } catch (e: Exception) {
            finish()
        }
    }

    override fun setContentView() {
        setContentView(R.layout.activity_calendar_custom_routing)
    }

    /**
     * This activity keeps no state of its own, so its initial state is null.
     */
    override fun createInitialState(): Parcelable? = null

    /**
     * Holds a closure that disposes the ticket subscription; it stays null while no lookup has
     * been started.
     */
    private var disposeTicketsLookup: (() -> Unit)? = null

    override fun onDestroy() {
        // Disposing here keeps a late ticket result from starting an activity after this one is
        // destroyed.
        disposeTicketsLookup?.invoke()
        disposeTicketsLookup = null
        super.onDestroy()
    }

    /**
     * Returns true whenever the authority matches, even when the target screen is only started
     * later from an async callback.
     */
    fun handleIntent(appUri: Uri): Boolean {
        when (appUri.authority) {
            "openCalendarEvent" -> {
                // For a last segment "42", eventId is 42; a segment "abc" or a missing segment
                // throws, and the exception is reported before the activity finishes.
                val eventId: Long = try {
                    appUri.lastPathSegment?.toLong()
                        ?: throw IllegalArgumentException("Event id must be provided as last path segment")
                } catch (e: Exception) {
                    crashReporter.failsafe(e)
                    finish()
                    return true
                }
                val eventIntent = IntentFactory.getEventActivityIntent(this, eventId, false, null, false)

                // Logged-out users skip the ticket lookup and go straight to the event screen.
                if (authController.isLoggedIn) {
                    // firstOrError takes only the first stored value, and an empty or failing
                    // source goes to the error callback, which opens the event screen. observeOn
                    // places both callbacks on the main thread before they start activities.
                    val ticketsSubscription = myTicketsRespository
                        .stored
                        .firstOrError()
                        .observeOn(rxSchedulerFactory.main())
                        .subscribe(
                            { myTicketResponse ->
                                var target: MyTicketsBuzzfeedContentEventTicketsPointer? = null

                                // Keeps the first content item that is a tickets pointer whose
                                // eventId string equals the id; for 42 that string is "42". Later
                                // matches are ignored because target is already set.
                                myTicketResponse.walkDown { response -> response.data.data.content.forEach { content ->
                                    if (
                                        target == null &&
                                        content is MyTicketsBuzzfeedContentEventTicketsPointer &&
                                        content.data.eventId == eventId.toString()
                                    ) {
                                        target = content
                                    }
                                } }

                                // A match opens the general tickets screen, which is not specific
                                // to the event.
                                val intent =
                                    if (target == null) {
                                        // Show the event screen
                                        eventIntent
                                    } else {
                                        // Show the ticket
                                        IntentFactory.getMyTicketsIntent(false)
                                    }

                                setResult(RESULT_OK)
                                startActivity(intent)
                                finish()
                            },
                            {
                                setResult(RESULT_OK)
                                startActivity(eventIntent)
                                finish()
                            }
                        )
                    disposeTicketsLookup = { ticketsSubscription.dispose() }
                } else {
                    setResult(RESULT_OK)
                    startActivity(eventIntent)
                    finish()
                }
                return true
            }
        }
        // Any other authority, including a null one, is left to onCreate.
        return false
    }
}
