package com.galrotro.android.work

import androidx.work.WorkInfo
import io.reactivex.Completable
import io.reactivex.Single

/**
 * WorkManager's calls that the app makes, in RxJava types.
 */
interface GalroTroWorkManager {
    /** Enqueues the work [request] describes. */
    fun enqueue(request: GalroTroWorkRequest): Completable

    /** Cancels the unique work named [uniqueName]; completes also when there is none. */
    fun cancelWorkByUniqueName(uniqueName: String): Completable

    /** The work of [tag], or an empty list when there is none. */
    fun getWorkInfosByTag(tag: String): Single<List<WorkInfo>>
}
