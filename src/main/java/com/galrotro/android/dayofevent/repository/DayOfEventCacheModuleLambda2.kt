/*
 * Maps a cache key to `<key>.json` inside the directory that `kind` selects, using the same 0, 1
 * and other split as `DayOfEventCacheModuleLambda1`. For example, `kind` 1 and key `abc` give
 * `filesDir/widgets_cache/abc.json`.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.dayofevent.AndroidDayOfEventFileManager
import java.io.File

class DayOfEventCacheModuleLambda2(
    private val manager: DayOfEventRepositoryFileManager, private val kind: Byte
) : (String) -> Any {
    override fun invoke(ticketCacheKey: String): Any {
        when (kind.toInt()) {
            0 -> {
                // `mkdirs` runs on every call, so the directory exists before anything writes to
                // the returned path; the JSON file itself is not created here.
                val cacheDir = (manager as AndroidDayOfEventFileManager).application.filesDir.let {
                    File(it, "membership_cards_cache").also(File::mkdirs)
                }
                return File(cacheDir, ticketCacheKey + ".json")
            }
            1 -> {
                val cacheDir = (manager as AndroidDayOfEventFileManager).application.filesDir.let {
                    File(it, "widgets_cache").also(File::mkdirs)
                }
                return File(cacheDir, ticketCacheKey + ".json")
            }
            else ->        {
                val cacheDir =
                        (manager as AndroidDayOfEventFileManager).getEventTicketsCacheDir()

                return File(cacheDir, ticketCacheKey + ".json")
            }
        }
    }
}
