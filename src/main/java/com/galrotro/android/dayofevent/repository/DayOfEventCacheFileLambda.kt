/*
 * Turns a cache key into a JSON file inside one of three cache directories, picked once by the
 * constructor's cache value, so the object can be passed anywhere a (String) -> File is expected.
 * The membership card and widget folders under the app's files directory are created again on each
 * call, while the event ticket folder comes from the manager as it is.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.dayofevent.AndroidDayOfEventFileManager
import java.io.File

internal class DayOfEventCacheFileLambda(
    private val manager: AndroidDayOfEventFileManager,
    private val cache: Cache
) : (String) -> File {

    enum class Cache { MEMBERSHIP_CARDS, WIDGETS, EVENT_TICKETS }

    override fun invoke(key: String): File {
        return when (cache) {
            Cache.MEMBERSHIP_CARDS -> {
                val membershipCardsCacheDir = File(manager.application.filesDir, "membership_cards_cache")
                membershipCardsCacheDir.mkdirs()
                // For example, key "summer" gives filesDir/membership_cards_cache/summer.json,
                // with the key used as the file name unchanged.
                File(membershipCardsCacheDir, "$key.json")
            }
            Cache.WIDGETS -> {
                val widgetsCacheDir = File(manager.application.filesDir, "widgets_cache")
                widgetsCacheDir.mkdirs()
                File(widgetsCacheDir, "$key.json")
            }
            Cache.EVENT_TICKETS -> {
                val eventCacheDir = manager.getEventTicketsCacheDir()
                File(eventCacheDir, "$key.json")
            }
        }
    }
}
