package com.galrotro.android.dayofevent.repository.image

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
}
