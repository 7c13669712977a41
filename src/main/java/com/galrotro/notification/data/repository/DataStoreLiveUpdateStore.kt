package com.galrotro.notification.data.repository

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.galrotro.notification.core.model.LiveUpdateRecord
import com.galrotro.notification.core.repository.LiveUpdateStore
import com.galrotro.notification.data.datastore.LiveUpdateDataStore

import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

import java.time.Clock
import java.time.Duration

import kotlinx.coroutines.flow.first
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * [LiveUpdateStore] backed by a Preferences DataStore. All records live under a single JSON-map key,
 * so every write reads, modifies and writes back the whole map. Corrupt JSON is treated as an empty
 * map (see [DataStoreLiveUpdateStore.decode]), and ended rows are pruned after
 * [DataStoreLiveUpdateStore.ENDED_RETENTION] on each write.
 */
@Inject
public class DataStoreLiveUpdateStore(
    private val dataStore: LiveUpdateDataStore,
    private val json: Json,
) : LiveUpdateStore {

    /**
     * Rows are keyed by the decimal event id, and ended is true exactly when an end time is
     * stored.
     */
    override suspend fun find(eventId: Long): LiveUpdateRecord? {
        return read()[eventId.toString()]?.let { stored ->
            LiveUpdateRecord(
                eventId = eventId,
                platformLiveUpdateId = stored.platformLiveUpdateId,
                lastTimestamp = stored.lastTimestamp,
                showReported = stored.showReported,
                ended = stored.endedAt != null,
            )
        }
    }

    override suspend fun findAll(): List<LiveUpdateRecord> {
        // Keys that do not parse as a Long are skipped. Ended rows past retention can still appear
        // here, because pruning only runs on write.
        return read().mapNotNull { (key, value) ->
            key.toLongOrNull()?.let {
                LiveUpdateRecord(
                    eventId = it,
                    platformLiveUpdateId = value.platformLiveUpdateId,
                    lastTimestamp = value.lastTimestamp,
                    showReported = value.showReported,
                    ended = value.endedAt != null,
                )
            }
        }
    }

    override suspend fun save(record: LiveUpdateRecord) {
        write(RecordMapTransform(record, this@DataStoreLiveUpdateStore))
    }

    override suspend fun clear() {
        // Drops every row, ended or not.
        dataStore.edit { prefs -> prefs.remove(RECORDS) }
    }

    /**
     * Reads the current records map from the first value emitted by the DataStore.
     */
    private suspend fun read(): Map<String, StoredLiveUpdate> {
        return decode(dataStore.data.first()[RECORDS])
    }

    /**
     * Performs a read-modify-write of the encoded JSON map inside a single [edit] transaction,
     * applying [transform] to the decoded map.
     * Also prunes ended records older than [ENDED_RETENTION].
     * Removes [RECORDS] entirely once no rows are left.
     */
    private suspend fun write(transform: RecordMapTransform) {
        dataStore.edit { prefs ->
            val cutoff = clock.millis() - ENDED_RETENTION.toMillis()
            // Decoding from prefs inside edit, rather than through read(), keeps the read,
            // transform and write in one transaction.
            val updated = decode(prefs[RECORDS])
                .let(transform)
                .filterValues { record -> record.endedAt == null || record.endedAt >= cutoff }
            // Removing the key instead of storing an empty map sends later reads down the null
            // path.
            if (updated.isEmpty()) {
                prefs.remove(RECORDS)
            } else {
                prefs[RECORDS] = json.encodeToString(updated)
            }
        }
    }

    // JSON that cannot be decoded is treated as an empty map,
    // so the next write replaces it with a clean one.
    private fun decode(raw: String?): Map<String, StoredLiveUpdate> {
        if (raw == null) return emptyMap()
        return runCatching {
            json.decodeFromString<Map<String, StoredLiveUpdate>>(raw)
        }.getOrDefault(emptyMap())
    }

    /**
     * JSON entries lacking showReported or endedAt decode with these defaults.
     */
    @Serializable
    public data class StoredLiveUpdate(
        val platformLiveUpdateId: String,
        val lastTimestamp: Long,
        val showReported: Boolean = true,
        val endedAt: Long? = null,
    )

    /**
     * Stamps end times in RecordMapTransform and sets the pruning cutoff.
     */
    public val clock: Clock = Clock.systemUTC()

    public companion object {
        /**
         * Renaming this key leaves existing records unread.
         */
        private val RECORDS = stringPreferencesKey("records")

        private val ENDED_RETENTION: Duration = Duration.ofDays(7)
    }

    public class MetroFactory(
        @JvmField public val dataStore: Provider<LiveUpdateDataStore>,
        @JvmField public val json: Provider<Json>,
    ) : Provider<DataStoreLiveUpdateStore> {
        override fun invoke(): DataStoreLiveUpdateStore = DataStoreLiveUpdateStore(dataStore(), json())
    }
}
