/*
 * Returns a device ID, preferring the cached one, else hashing the IMEI, the Android ID or an
 * installation GUID, in that order. A derived ID is a one-digit source prefix plus a SHA-1 hash
 * from FTRUtils.hash, kept in SharedState and saved to the store. A failure reading one source
 * skips to the next, while other errors give the fixed fallback ID.
 */
package com.aldabex.mobile.common

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.UUID

internal suspend fun resolve_device_id(context: Context): String {
    try {
        // Lazily creates the shared store in a no-backup database context.
        if (SharedState.keyValueDatabase == null) {
            val dbContext = NoBackupDatabaseContext(context.applicationContext)
            val dbHelper = KeyValueDatabaseHelper(dbContext, "ftr_uid.db", null, 1)
            val db = UserIdStore(dbHelper)
            db.databaseName = "ftr_uid.db"
            SharedState.keyValueDatabase = db
        }
        // The lock makes checking and loading the token one step.
        val cachedId = synchronized(SharedState.INSTANCE) {
            val existing = SharedState.token
            if (existing.isNullOrEmpty()) {
                SharedState.keyValueDatabase!!.let { SharedState.token = it.loadUserId() }
            }
            SharedState.token
        }
        if (!cachedId.isNullOrEmpty()) return cachedId
    } catch (e: Throwable) { /* ignore, continue */ }

    val imei = try {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        @Suppress("DEPRECATION")
        tm?.imei
    } catch (e: Throwable) { null }
    try {
        // These two literal IMEIs are rejected like a missing one.
        val imeiValid = !imei.isNullOrEmpty() && imei != "000000000000000" && imei != "012345678912345"
        if (imeiValid) {
            val digest = FTRUtils.hash(imei!!, "SHA-1")
            // Prefix 1 marks the IMEI source; 2, 4 and 9 mark the Android ID, the GUID and the
            // fallback.
            val userId = "1" + digest
            SharedState.token = userId
            val holder = SharedState.keyValueDatabase
            // A failed save is only logged, and the ID is still returned.
            try { holder?.saveUserId(userId) } catch (e: Throwable) { SDKLogger.e(e, true) }
            return userId
        }

        val androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Throwable) { null }
        if (!androidId.isNullOrEmpty()) {
            val digest = FTRUtils.hash(androidId, "SHA-1")
            val userId = "2" + digest
            SharedState.token = userId
            try { SharedState.keyValueDatabase?.saveUserId(userId) } catch (e: Throwable) { SDKLogger.e(e, true) }
            return userId
        }

        val storedGuid = try {
            val prefs = context.getSharedPreferences("aldabex_sdk_prefs", Context.MODE_PRIVATE)
            var guid = prefs.getString("installation_guid", null)
            // A missing GUID is generated and stored, so later calls reuse it.
            if (guid == null) {
                guid = UUID.randomUUID().toString()
                prefs.edit().putString("installation_guid", guid).apply()
            }
            guid
        } catch (e: Throwable) { null }
        if (!storedGuid.isNullOrEmpty()) {
            val digest = FTRUtils.hash(storedGuid, "SHA-1")
            val userId = "4" + digest
            SharedState.token = userId
            try { SharedState.keyValueDatabase?.saveUserId(userId) } catch (e: Throwable) { SDKLogger.e(e, true) }
            return userId
        }
    } catch (e: Throwable) {
        SDKLogger.e(e, true)
    }

    // This fallback is not cached, so the next call retries every source.
    return "9" + FTRUtils.hash("failure", "SHA-1")
}
