/*
 * Keeps one JSON file per event on disk and mirrors all of them in a map keyed by event id,
 * published through a relay. On construction, each non-empty file is decoded on the write
 * scheduler, and the resulting map becomes the relay's first value. Storing and listing wait for
 * that first map before acting. Deleting removes files by name but leaves the in-memory map as it
 * is.
 */
package com.galrotro.android.dayofevent.repository.shared

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.json.GalroTroJson
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.File
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import kotlinx.serialization.json.okio.encodeToBufferedSink
import kotlinx.serialization.serializer
import okio.buffer
import okio.sink
import okio.source

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSerializationApi::class)
abstract class DayOfEventDiskCacheImpl<Response : Any>(
    private val kClass: KClass<Response>,
    private val type: Type,
    private val eventId: (Response) -> String,
    private val allFiles: () -> Array<out File>,
    private val getFile: (String) -> File,
    private val shouldCache: (Response) -> Boolean,
    private val writeScheduler: Scheduler,
    private val json: Json,
    private val logger: Logger,
    private val crashReporter: CrashReporter?,
) : DayOfEventDiskCache<Response> {

    /**
     * Holds no value until the initial load emits; after that, each store publishes a new map that
     * includes its response.
     */
    override val updates: BehaviorRelay<Map<String, Response>> = BehaviorRelay.create()

    /**
     * If two files decode to the same event id, associateBy keeps the one that comes later in file
     * order. If the whole chain fails, the crash reporter receives the error and the relay stays
     * without a value.
     */
    init {
        Observable
            .defer { Observable.fromArray(*allFiles()) }
            .subscribeOn(writeScheduler)
            .observeOn(writeScheduler)
            .flatMapMaybe { file ->
                val maybe: Maybe<Response> = if (file.isFile && file.length() > 0L) {
                    Maybe.fromCallable {
                        // Any decode error is wrapped in a read failure carrying the file path,
                        // then logged and dropped below so that one bad file does not stop the
                        // others.
                        runCatching {
                            file.source().buffer().use {
                                json.decodeFromBufferedSource(
                                    GalroTroJson.serializer.serializersModule.serializer(type),
                                    it,
                                )
                            }
                        }.getOrElse { throw MyTicketsMemoryCacheReadFailure("$file", it) } as Response
                    }
                } else {
                    Maybe.empty()
                }
                // Unreadable files are logged and skipped
                maybe
                    .doOnError { logger.e("DayOfEventDiskCacheImpl", "Failed to read file $file", it) }
                    .onErrorComplete()
            }
            .toList()
            .map { responses -> responses.associateBy { eventId(it) }.toMutableMap() }
            .subscribe(updates) { crashReporter?.failsafe(it) }
    }

    /**
     * Matches files by name up to the last dot, so "abc.json" matches id "abc". Errors are delayed
     * and at most five files are handled at once. The result is true only if every file matched,
     * and it is true when there are no files.
     */
    override fun deleteAll(eventIds: Set<String>): Single<Boolean> {
        return Observable
            .defer { Observable.fromArray(*allFiles()) }
            .flatMap({ file ->
                Observable.fromCallable {
                    val name = file.name
                    // A name without a dot is compared whole.
                    if (name.substringBeforeLast('.') in eventIds) {
                        file.delete()
                        true
                    } else {
                        false
                    }
                }
            }, true, 5)
            .toList()
            .map { list -> list.all { it } }
            .subscribeOn(writeScheduler)
    }

    override fun eventIdsOnDisk(): Single<Set<String>> {
        // Keys come from the in-memory map, kept only when their file is present on disk.
        return updates.firstOrError()
            .observeOn(writeScheduler)
            .map { cached -> cached.keys.filter { getFile(it).isFile }.toSet() }
    }

    /**
     * The file is written only when shouldCache accepts the response, but the map is updated in
     * every case. A write failure is swallowed by runCatching.
     */
    override fun storeIfCacheable(response: Response): Single<Response> {
        val eventId = eventId(response)

        return updates
            .firstOrError()
            .observeOn(writeScheduler)
            .flatMap { cached ->
                if (shouldCache(response)) {
                    val file = getFile(eventId)
                    runCatching {
                        file.sink().buffer().use {
                            json.encodeToBufferedSink(
                                GalroTroJson.serializer.serializersModule.serializer(type),
                                response,
                                it,
                            )
                        }
                    }
                }

                // Carries the cached map forward so the entry can be added, replacing any earlier
                // entry with the same id.
                Single.just(cached to response)
            }
            .doOnSuccess { (cached, response) -> updates.accept(cached + (eventId(response) to response)) }
            .map { it.second }
            .subscribeOn(writeScheduler)
    }

    companion object
}
