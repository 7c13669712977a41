package com.galrotro.android.dayofevent.repository.image

import androidx.core.util.AtomicFile
import com.galrotro.domain.common.model.tickets.EventTicket
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.File

/**
 * On error, deletes [imageFile] and falls back to a deferred local load of [file] on the main scheduler.
 */
public fun <I : EventTicket, ImageMeta : Any> AbstractDayOfEventImageStore<I, ImageMeta>.getJsonFileIfLoadFailedOnErrorResume(
    imageFile: AtomicFile,
    file: File,
    item: EventTicket
): Function<Throwable, Observable<String?>> = Function { _ ->
    imageFile.delete()
    // Deferred so getJsonFile runs only on subscription, after imageFile has been deleted, and is
    // subscribed on the main scheduler.
    Observable.defer { getJsonFile(file, item) }.subscribeOn(schedulerFactory.main())
}
