/*
 * Completes or fails the target's results subject once a bitmap write ends: success emits the
 * file's Uri and completes, failure errors naming the file's path.
 */
package com.galrotro.android.dayofevent.repository.image

import android.net.Uri

internal fun FileImageTargetRx2.onCompressDone(success: Boolean): Unit =
    when {
        success -> {
            // Results is a ReplaySubject, so late subscribers still receive this Uri.
            results.onNext(Uri.fromFile(imageFile.baseFile))
            results.onComplete()
        }
        else -> {
            results.onError(RuntimeException("Error compressing bitmap to file: ${imageFile.baseFile.absolutePath}"))
        }
    }

internal fun FileImageTargetRx2.onWriteError(e: Throwable) {
    results.onError(RuntimeException("Error writing barcode to file: ${imageFile.baseFile.absolutePath}", e))
}
