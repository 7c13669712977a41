package com.galrotro.android.dayofevent.repository.image

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.util.AtomicFile
import com.galrotro.android.dayofevent.repository.DayOfEventFileCommitter
import io.reactivex.Scheduler
import io.reactivex.subjects.ReplaySubject
import java.io.File

public class FileImageTargetRx2(
    file: File,
    public val fileWriteScheduler: Scheduler,
    public val foregroundScheduler: Scheduler,
    public val committer: DayOfEventFileCommitter
) {
    public val imageFile: AtomicFile = AtomicFile(file)
    /**
     * A ReplaySubject lets subscribers that arrive after the write finishes still receive the file
     * URI or the error.
     */
    public val results: ReplaySubject<Uri> = ReplaySubject.create()

    /**
     * Writes [bitmap] as a PNG into the image file and returns the file's URI; a bitmap that does not compress leaves
     * the previous file in place and fails.
     */
    public fun writeBitmapToFile(bitmap: Bitmap): Uri {
        val stream = imageFile.startWrite()
        val compressed = try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        } catch (e: Exception) {
            imageFile.failWrite(stream)
            throw e
        }
        if (!compressed) {
            imageFile.failWrite(stream)
            throw RuntimeException("Error compressing bitmap to file: ${imageFile.baseFile.absolutePath}")
        }
        imageFile.finishWrite(stream)
        return Uri.fromFile(imageFile.baseFile)
    }
}
