package com.galrotro.android.dayofevent.repository.image

import android.app.Application
import android.net.Uri
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.tickets.EventTicket
import java.util.concurrent.ConcurrentHashMap

public abstract class AbstractDayOfEventImageStore<
    Item : Any,
    ImageMeta : Any,
>(
    application: Application,
    public val imageLoader: SgImageLoader,
    public val schedulerFactory: RxSchedulerFactory2,
    public val fileManager: DayOfEventRepositoryFileManager,
) {
    public val observableCache: ConcurrentHashMap<ImageMeta, Any> = ConcurrentHashMap<ImageMeta, Any>()

    public val targetCache: ConcurrentHashMap<ImageMeta, Any> = ConcurrentHashMap<ImageMeta, Any>()

    /**
     * Keys on the URL's path only, so the same image path with a different host or query string
     * shares one key. Null when the ticket has no image or URL.
     */
    public fun getCacheKey(ticket: EventTicket): String? {
        return ticket.image?.url?.let { Uri.parse(it) }?.path
    }
}
