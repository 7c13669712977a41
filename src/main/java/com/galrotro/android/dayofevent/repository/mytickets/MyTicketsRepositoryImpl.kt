/*
 * Keeps the My Tickets feed in sync with its offline file. readFromDatabase loads and decodes that
 * file on the IO scheduler, and any failure is reported and then turned into an empty NoMoreNext
 * feed. filterMovedEventTickets pairs the disk copy with a new feed output, and onTicketsUpdate
 * settles that pair into the output to keep, which is cached and used to start prefetch jobs. The
 * callbacks themselves live in MyTicketsRepositoryActions and are chosen by kind.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import androidx.core.util.AtomicFile
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.AndroidDayOfEventFileManager
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedDelegate
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.assignRankWithinParent
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.Callable
import okio.buffer
import okio.source

class MyTicketsRepositoryImpl(
    val myTicketsCache: MyTicketsCache.FileImpl,
    val prefetchManager: PrefetchManager,
    val crashReporter: CrashReporter,
    val buzzfeedController: MyTicketsBuzzfeedController,
    val updateNotifier: DayOfEventUpdateNotifier,
    val authController: AuthController
) : MyTicketsRepository {

    /**
     * A BehaviorRelay replays its latest output to each new subscriber and never emits errors.
     */
    val stored: BehaviorRelay<BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> = BehaviorRelay.create()

    val subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Reads the offline copy of the tickets feed from disk on the IO scheduler.
     */
    fun readFromDatabase(): SingleSubscribeOn<BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> {
        val fromCallable = SingleFromCallable(
            Callable {
                // Only the file read holds the shared fileLock, and parsing runs after the lock is
                // released. AtomicFile.openRead throws FileNotFoundException when the file is
                // absent, and kind 4 does not report that exception.
                val contents = synchronized(MyTicketsCache.FileImpl.fileLock) {
                    val filesDir = (myTicketsCache.fileManager as AndroidDayOfEventFileManager).application.filesDir
                    AtomicFile(File(filesDir, "DayOfEventOffline.json")).openRead().use { stream ->
                        stream.source().buffer().readUtf8()
                    }
                }
                // Any decode failure, including one from assignRankWithinParent, is rethrown as
                // MyTicketsRepositoryDatabaseReadException, carrying the text length and its first
                // and last 16 characters.
                runCatching {
                    val output = myTicketsCache.json.decodeFromString(
                        BuzzfeedOutput.serializer(MyTicketsBuzzfeedInput.serializer(), MyTicketsBuzzfeedState.serializer()),
                        contents,
                    )
                    output.assignRankWithinParent()
                    output
                }.getOrElse { error ->
                    throw MyTicketsRepositoryDatabaseReadException(
                        "Failure to parse from disk value; len = ${contents.length}; first 16: `${contents.take(16)}`; last 16: `${contents.takeLast(16)}`",
                        error,
                    )
                }
            },
        )
        // Kind 3 sends the error to MyTicketsRepositoryActions kind 4, which reports every error
        // except FileNotFoundException.
        val withErrorReport = SingleDoOnError(fromCallable, MyTicketsConsumerAdapter(MyTicketsRepositoryActions(4, this), 3))
        // After reporting, any error becomes an empty feed in NoMoreNext state, so subscribers
        // never see the read fail.
        val withFallback = SingleOnErrorReturn(
            withErrorReport,
            Function<Throwable, BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> {
                MyTicketsBuzzfeedDelegate.noTickets(state = MyTicketsBuzzfeedState.NoMoreNext)
            },
            null,
        )
        // subscribeOn moves the blocking read and decode onto Schedulers.io(). The Single is cold,
        // so each subscription reads the file again.
        return SingleSubscribeOn(withFallback, Schedulers.io())
    }

    /**
     * Reads the disk copy and pairs it with a settled feed output as (stored, new), so that
     * onTicketsUpdate can drop the event tickets the feed no longer lists.
     */
    @Suppress("UNCHECKED_CAST")
    fun filterMovedEventTickets(
        output: BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
    ): SingleSource<Pair<BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>, BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>> =
        MyTicketsRepositoryActions(1, this).invoke(output) as SingleSource<Pair<BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>, BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>>

    /**
     * Merges the (stored, new) pair into the output to keep, writes it to disk and starts the
     * prefetch jobs for its tickets. Returns the output to store.
     */
    @Suppress("UNCHECKED_CAST")
    fun onTicketsUpdate(
        pair: Pair<BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>, BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>,
    ): BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
        // Kind 2 returns the stored output unchanged for None, Loading and ErrorReloading. For
        // settled states it returns a retained or merged output that has already been written to
        // the cache.
        val updated = MyTicketsRepositoryActions(2, this).invoke(pair) as BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
        // Prefetch runs on whatever kind 2 returned, including an unchanged stored output.
        MyTicketsRepositoryActions(5, this).invoke(updated)
        return updated
    }
}
