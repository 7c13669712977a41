/*
 * Two upgrade callbacks that delete day-of-event files and ignore both Int arguments, chosen by
 * classId.
 */
package com.galrotro.android

import com.galrotro.android.dayofevent.AndroidDayOfEventFileManager
import kotlin.Unit

public class GalroTroApplicationLambda7(
    manager: AppUpgradeManager,
    private val application: GalroTroApplication,
    private val classId: Byte
) : Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {
        when (classId) {
            0.toByte() -> {
                // Case 0 removes the whole event tickets cache directory; an exception is wrapped
                // with a message and passed to crashReporter.failsafe instead of escaping.
                val mapCatching = runCatching {
                    (application.dayOfEventfileManager as AndroidDayOfEventFileManager).getEventTicketsCacheDir().deleteRecursively()
                }
                val exception = mapCatching.exceptionOrNull()
                if (exception != null) {
                    application.crashReporter.failsafe(RuntimeException("Failed to delete event tickets cache", exception))
                }
            }
            else -> {
                // Any other classId deletes the offline JSON file and then the cache directory. An
                // exception in either is discarded, and one thrown by the first delete skips the
                // second.
                runCatching {
                    (application.dayOfEventfileManager as AndroidDayOfEventFileManager).application.filesDir.resolve("DayOfEventOffline.json").delete()
                    (application.dayOfEventfileManager as AndroidDayOfEventFileManager).getEventTicketsCacheDir().deleteRecursively()
                }
            }
        }
    }

}
