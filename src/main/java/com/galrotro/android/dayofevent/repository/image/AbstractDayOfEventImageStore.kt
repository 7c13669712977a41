package com.galrotro.android.dayofevent.repository.image

import android.app.Application
import android.net.Uri
import androidx.core.util.AtomicFile
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.tickets.EventTicket
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.ConcurrentHashMap

public abstract class AbstractDayOfEventImageStore<
    Item : Any,
    ImageMeta : Any,
>(
    public val application: Application,
    public val imageLoader: SgImageLoader,
    public val schedulerFactory: RxSchedulerFactory2,
    public val fileManager: DayOfEventRepositoryFileManager,
) {
    /** Image streams by cache key, so repeated requests of one image share one load. */
    public val observableCache: ConcurrentHashMap<String, Observable<ImageMeta>> = ConcurrentHashMap()

    /** File targets by cache key, held while their download runs. */
    public val targetCache: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    /** The folder that holds one subfolder of images per event. */
    public fun imagesRoot(): File = File(application.filesDir, "screenshots_cache")

    /** The event folders now on disk; their names are the event ids. */
    public fun generateEventsCacheKeys(): Set<File> =
        imagesRoot().listFiles { file -> file.isDirectory }.orEmpty().toSet()

    /** Deletes the given event folders with their images and returns the ids of those deleted. */
    public fun deleteEventsCacheKeys(folders: List<File>): Set<String> =
        folders.filter { it.deleteRecursively() }.map { it.name }.toSet()

    /**
     * Deletes a stored image that could not be read and forgets its cached stream, so the next
     * request downloads it again.
     */
    public fun safeDelete(imageFile: AtomicFile, file: File, ticket: EventTicket): Completable =
        Completable.fromAction {
            imageFile.delete()
            file.delete()
            getCacheKey(ticket)?.let { observableCache.remove(it) }
        }

    /**
     * Loads the ticket's image into [file] and emits the file's Uri once written. The target is
     * held in [targetCache] until the load ends.
     */
    public fun downloadScreenshot(file: File, ticket: EventTicket): Observable<Uri> {
        val url = ticket.image?.url ?: return Observable.error(IllegalStateException("Ticket has no image"))
        val key = getCacheKey(ticket).orEmpty()
        val target = FileImageTargetRx2(file, schedulerFactory.io(), schedulerFactory.main(), fileManager)
        targetCache[key] = target
        imageLoader.load(url).into(target)
        return target.results.doFinally { targetCache.remove(key) }
    }

    /** On a failed load the cached stream of the ticket is dropped, so a later lookup misses it. */
    public fun getErrorConsumer(ticket: EventTicket): Consumer<Throwable> = Consumer {
        getCacheKey(ticket)?.let { key -> observableCache.remove(key) }
    }

    /**
     * Keys on the URL's path only, so the same image path with a different host or query string
     * shares one key. Null when the ticket has no image or URL.
     */
    public fun getCacheKey(ticket: EventTicket): String? {
        return ticket.image?.url?.let { Uri.parse(it) }?.path
    }
}
