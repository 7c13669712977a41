/*
 * Implements a Callable whose call runs one branch, chosen by the classId fixed at construction,
 * on target. Each branch casts target to the type that branch expects, so a mismatched target
 * throws ClassCastException. Some branches only build Rx sources or wrappers and return them
 * unsubscribed. Others do database, file or cache work right away on the calling thread, and
 * calling again repeats that work.
 */
package com.uber.autodispose

import android.app.Application
import android.provider.Settings
import androidx.work.impl.model.Preference
import androidx.work.impl.utils.IdGenerator
import arrow.core.Some
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.galrotro.advertising.AdvertisingInfoProvider
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.walkDown
import com.galrotro.android.dayofevent.repository.image.AbstractDayOfEventImageStore
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl
import com.galrotro.android.dayofevent.repository.shared.DayOfEventPersistenceImpl
import com.galrotro.android.db.history.search.RecentsDtoStoreSqldelightImpl
import com.galrotro.android.rx.RequestKtLambda
import com.galrotro.android.rx.util.KotlinRx2UtilsKtLambda
import com.galrotro.android.shippingaddress.data.RxShippingAddressStoreImpl
import com.galrotro.android.state.GalroTroDiskLruCache
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsViewModel
import com.galrotro.eventtickets.view.legacy.takeover.WalkDownContentCallback
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.internal.operators.completable.CompletableError
import io.reactivex.internal.operators.single.SingleMap
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

// Runs one of several deferred tasks on the given target, chosen by classId.
public class ScopesCallable(public val target: Any?, public val classId: Int) : Callable<Any?> {
    /**
     * Any classId without its own branch falls through to the final case, which returns target
     * cast to ArrayList.
     */
    override fun call(): Any? {
        when (classId) {
            0 -> {
                val provider = target as ScopeProvider
                // An OutsideScopeException becomes a CompletableError, so it reaches whoever
                // subscribes rather than the caller of call. Any other exception still propagates.
                val source: CompletableSource = try {
                    provider.requestScope()
                } catch (e: OutsideScopeException) {
                    CompletableError(e)
                }
                return source
            }
            1 -> {
                val generator = target as IdGenerator
                val workDatabase = generator.workDatabase
                val longValue = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id")
                // A missing preference counts as 0. For example, a stored 5 returns 5 and stores
                // 6, while a stored Int.MAX_VALUE returns Int.MAX_VALUE and stores 0.
                val current = longValue?.toInt() ?: 0
                // Wraps around to 0 after Int.MAX_VALUE
                val next = if (current != Int.MAX_VALUE) current + 1 else 0
                // The next value is saved before the current one is returned, so the following
                // call hands out a different id.
                workDatabase.preferenceDao().insertPreference(Preference("next_alarm_manager_id", next.toLong()))
                return current
            }
            2 -> return (target as RemoteConfigComponent).get("firebase")
            3 -> {
                val client = target as ConfigStorageClient
                // Locking the client keeps this read from interleaving with other code that
                // synchronizes on the same client.
                synchronized(client) {
                    var stream: FileInputStream? = null
                    // A missing file or malformed JSON yields null, while other IO errors
                    // propagate. The finally block closes the stream only if openFileInput
                    // succeeded.
                    return try {
                        stream = client.context.openFileInput(client.fileName)
                        // The buffer is sized from available() and filled by a single read, then
                        // decoded as UTF-8 JSON.
                        val available = stream.available()
                        val bytes = ByteArray(available)
                        stream.read(bytes, 0, available)
                        ConfigContainer.copyOf(JSONObject(String(bytes, Charsets.UTF_8)))
                    } catch (e: JSONException) {
                        null
                    } catch (e: FileNotFoundException) {
                        null
                    } finally {
                        stream?.close()
                    }
                }
            }
            // Wrapping in Some means this branch never yields None.
            4 -> return Some((target as AdvertisingInfoProvider).getAdvertisingInfo())
            5 -> return Settings.Secure.getString((target as Application).contentResolver, "android_id")
            6 -> {
                // File.listFiles returns null when the directory is missing or unreadable, which
                // gives an empty set here.
                val files = (target as AbstractDayOfEventImageStore).fileManager.getRootImagesDir().listFiles()
                    ?: emptyArray<File>()
                // LinkedHashSet keeps the listing order. For example, a.png and b.png give
                // {"a.png", "b.png"}.
                return files.mapTo(LinkedHashSet()) { it.name }.toSet()
            }
            7 -> return (target as MyTicketsRepositoryImpl).myTicketsCache.getMyTickets()
            // The cast is unchecked, so each element is emitted in the set's iteration order.
            8 -> return Observable.fromIterable(target as Set<*>)
            9 -> {
                val persistence = target as DayOfEventPersistenceImpl
                // If two entries share an identifier, associateBy keeps the later one.
                return persistence.cache.getAll().associateBy { persistence.identifier.invoke(it) }
            }
            10 -> {
                val store = target as RecentsDtoStoreSqldelightImpl
                store.localHistoryDb.local_history_databaseQueries.truncateSearches()
                // selectChanges runs right after the truncate so that its count reflects that
                // statement. executeAsOne requires exactly one row.
                return store.localHistoryDb.local_history_databaseQueries.selectChanges().executeAsOne().toInt()
            }
            11 -> return target as Pair<*, *>
            12 -> {
                val single = (target as CoreGalroTroApi).markets()
                // Nothing is subscribed here, so the markets request and the mapping both run only
                // when the returned Single is subscribed.
                return SingleMap(single, KotlinRx2UtilsKtLambda(RequestKtLambda(17), 7))
            }
            13 -> return (target as RxShippingAddressStoreImpl).store.getStoredAddresses()
            14 -> {
                val cache = target as GalroTroDiskLruCache
                synchronized(cache) {
                    // A null journalWriter skips all work. Otherwise trimming comes first, and
                    // redundantOpCount is reset after a rebuild so the rebuild check starts over.
                    if (cache.journalWriter != null) {
                        cache.trimToSize()
                        if (cache.journalRebuildRequired()) {
                            cache.rebuildJournal()
                            cache.redundantOpCount = 0
                        }
                    }
                }
                return null
            }
            15 -> {
                (target as EventTicketsPresenterImpl).weatherAttribution.javaClass
                // The result is always WeatherData(false), whatever the presenter holds.
                return EventTicketsViewModel.WeatherData(false)
            }
            16 -> {
                // walkDown's callback fills this holder. If the callback never sets it, the result
                // is null.
                val ref = Ref.ObjectRef<MyTicketsBuzzfeedContentEventTicketsPointer>()
                val output = target as BuzzfeedOutput?
                output!!.walkDown(WalkDownContentCallback(ref))
                return ref.element
            }
            else -> return target as ArrayList<*>
        }
    }
}
