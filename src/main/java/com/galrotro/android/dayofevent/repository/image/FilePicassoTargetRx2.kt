/*
 * A Picasso target that saves a loaded bitmap as a PNG through an AtomicFile, then reports the
 * outcome on results. The encoding and write run on fileWriteScheduler, and the Uri or error is
 * delivered on foregroundScheduler. A failed load errors results directly, on whichever thread
 * Picasso calls from.
 */
package com.galrotro.android.dayofevent.repository.image

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.util.AtomicFile
import com.sebchlan.picassocompat.PicassoCompat
import com.sebchlan.picassocompat.TargetCompat
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.ReplaySubject
import java.io.File
import java.io.FileOutputStream

/**
 * Allows fetching a Bitmap to store in a File and retrieve the uri of that File.
 *      [results] asynchronously emits the Uri once the file is written.
 */
class FilePicassoTargetRx2(
    outFile: File,
    private val fileWriteScheduler: Scheduler,
    private val foregroundScheduler: Scheduler
) : TargetCompat {

    private val imageFile = AtomicFile(outFile)
    /**
     * A ReplaySubject lets subscribers that attach after the write finished still get the outcome:
     * at most one Uri followed by completion, or a single error.
     */
    val results = ReplaySubject.create<Uri>()

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
//        do nothing
    }

    override fun onBitmapFailed(errorDrawable: Drawable?) {
        results.onError(RuntimeException("Error fetching bitmap for barcode to write to file: ${imageFile.baseFile.absolutePath}"))
    }

    @SuppressLint("CheckResult")
    override fun onBitmapLoaded(bitmap: Bitmap, from: PicassoCompat.LoadedFrom) {
        // The Disposable is dropped, so nothing here can cancel the write once it has started.
        Observable.fromCallable {
            var fos: FileOutputStream? = null
            var compress = false
            try {
                // AtomicFile writes to a separate file, so the base file is only replaced on
                // finishWrite, and failWrite discards partial data.
                fos = imageFile.startWrite()
                compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)

                compress
            } finally {
                // only write success if it compresses successfully, otherwise failure
                if (compress) {
                    imageFile.finishWrite(fos)
                } else {
                    imageFile.failWrite(fos)
                }
            }
        }
            .subscribeOn(fileWriteScheduler)
            .observeOn(foregroundScheduler)
            .subscribe({ success ->
                if (success) {
                    // The Uri points at the base file, which finishWrite has just replaced.
                    results.onNext(Uri.fromFile(imageFile.baseFile))
                    results.onComplete()
                } else {
                    results.onError(RuntimeException("Error compressing bitmap to file: ${imageFile.baseFile.absolutePath}"))
                }
            }, {
                // This covers exceptions thrown by startWrite or compress, and keeps each one as
                // the cause.
                results.onError(RuntimeException("Error writing barcode to file: ${imageFile.baseFile.absolutePath}", it))
            })
    }
}
