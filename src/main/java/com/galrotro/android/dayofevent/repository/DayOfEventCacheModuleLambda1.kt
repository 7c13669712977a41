/*
 * Returns a cache directory picked by `kind`: 0 gives `membership_cards_cache` and 1 gives
 * `widgets_cache`, each under the application's files directory and created if missing. Any other
 * value delegates to `getEventTicketsCacheDir()`. The cast throws `ClassCastException` unless
 * `manager` is an `AndroidDayOfEventFileManager`.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.dayofevent.AndroidDayOfEventFileManager
import java.io.File

class DayOfEventCacheModuleLambda1(
    private val manager: DayOfEventRepositoryFileManager, private val kind: Byte
) : () -> Any {
    override fun invoke(): Any {
        when (kind.toInt()) {
            0 -> {
                val manager = manager as AndroidDayOfEventFileManager
                // The `mkdirs` result is ignored, so the `File` is returned whether or not the
                // directory could be created.
                return File(manager.application.filesDir, "membership_cards_cache").also(File::mkdirs)
            }
            1 -> {
                val manager = manager as AndroidDayOfEventFileManager
                return File(manager.application.filesDir, "widgets_cache").also(File::mkdirs)
            }
            else -> return (manager as AndroidDayOfEventFileManager).getEventTicketsCacheDir()
        }
    }
}
