/*
 * Groups the My Tickets repository callbacks behind one Function1 chosen by kind, so each can be
 * handed to RxJava through the adapters. Kinds 0 to 5 cast target to MyTicketsRepositoryImpl, then
 * reload the feed, pair the disk and feed outputs, settle that pair and cache the result, map an
 * update type to a reload, report read errors, or start prefetch. Any other kind treats target as
 * a new feed output and pairs value with it.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedDelegate
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.RequestType
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.repository.DayOfEventOutputMerger
import com.galrotro.android.dayofevent.repository.DayOfEventOutputRetainer
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateType
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManagerImpl
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import io.reactivex.internal.operators.single.SingleMap
import java.io.FileNotFoundException
import java.io.IOException

// Dispatches on [kind] to one of several repository callbacks.
class MyTicketsRepositoryActions(private val kind: Byte, private val target: Any) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val repository = target as MyTicketsRepositoryImpl
                repository.buzzfeedController.reload(RequestType.ApplicationDriven())
                Unit
            }

            1 -> {
                val repository = target as MyTicketsRepositoryImpl
                val output = value as BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
                // Reads the disk copy and maps it through kind 6, so the Single emits Pair(stored,
                // output). A read failure already turns into an empty NoMoreNext feed, so the map
                // still runs.
                SingleMap(
                    repository.readFromDatabase(),
                    MyTicketsFunctionAdapter(MyTicketsRepositoryActions(6, output), 3),
                )
            }

            2 -> {
                val repository = target as MyTicketsRepositoryImpl
                val pair = value as Pair<*, *>
                val storedOutput = pair.first as BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
                val newOutput = pair.second as BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
                // States still loading or failing on reload keep the stored output and skip the
                // cache write. Settled states produce a new output and persist it.
                when (newOutput.state) {
                    is MyTicketsBuzzfeedState.None,
                    is MyTicketsBuzzfeedState.Loading,
                    is MyTicketsBuzzfeedState.ErrorReloading,
                    -> storedOutput

                    is MyTicketsBuzzfeedState.Complete,
                    is MyTicketsBuzzfeedState.NoMoreNext,
                    is MyTicketsBuzzfeedState.ErrorLoadingMore,
                    -> {
                        val retained = DayOfEventOutputRetainer.retain(newOutput)
                        // When retain returns null, an empty feed in NoMoreNext state is stored
                        // instead.
                        val result = if (retained != null) {
                            // Only the first top-level response's status decides the outcome. A
                            // missing response or status becomes the string "null", fails the
                            // check and leads to a merge, while a status such as "200 OK" keeps
                            // retained as it is.
                            val response = retained.topLevelResponses.firstOrNull() as MyTicketsBuzzfeedResponse?
                            // A successful response replaces the stored output; anything else is merged into it
                            if (response?.meta?.status.toString().startsWith("200")) {
                                retained
                            } else {
                                DayOfEventOutputMerger.merge(storedOutput, retained)
                            }
                        } else {
                            MyTicketsBuzzfeedDelegate.noTickets(state = MyTicketsBuzzfeedState.NoMoreNext)
                        }
                        // A failed write is reported, but the result is still returned.
                        try {
                            repository.myTicketsCache.putMyTickets(result)
                        } catch (exception: IOException) {
                            repository.crashReporter.failsafe(exception)
                        }
                        result
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            3 -> {
                val repository = target as MyTicketsRepositoryImpl
                val type = value as DayOfEventUpdateType
                // Maps by ordinal, so the result depends on the declaration order of
                // DayOfEventUpdateType. Ordinal 2 is the only user-driven reload, 0 gives no
                // reason, and 1, 3 and 4 each carry a reason. An ordinal of 5 or more throws
                // NoWhenBranchMatchedException.
                val requestType = when (type.ordinal) {
                    0 -> RequestType.ApplicationDriven()
                    1 -> RequestType.ApplicationDriven(RequestType.ApplicationDriven.ReloadRequestReason.TICKETS_UPDATED_NOTIFICATION)
                    2 -> RequestType.UserDriven
                    3 -> RequestType.ApplicationDriven(RequestType.ApplicationDriven.ReloadRequestReason.ACCOUNT_LINKING)
                    4 -> RequestType.ApplicationDriven(RequestType.ApplicationDriven.ReloadRequestReason.RECONNECT)
                    else -> throw NoWhenBranchMatchedException()
                }
                repository.buzzfeedController.reload(requestType)
                Unit
            }

            4 -> {
                val repository = target as MyTicketsRepositoryImpl
                val error = value as Throwable
                // A missing offline file is expected and not reported
                if (error !is FileNotFoundException) {
                    repository.crashReporter.failsafe(error)
                }
                Unit
            }

            // Requires prefetchManager to be a PrefetchManagerImpl, because any other
            // implementation fails the cast.
            5 -> {
                val repository = target as MyTicketsRepositoryImpl
                val output = value as BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
                (repository.prefetchManager as PrefetchManagerImpl).triggerPrefetchJobs(output)
                Unit
            }

            else -> {
                // Here target is the new output fixed at construction and value is the stored disk
                // copy. The pair is therefore (stored, new), which kind 2 reads back as first and
                // second.
                val newOutput = target as BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
                val storedOutput = value as BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
                Pair(storedOutput, newOutput)
            }
        }
    }
}
