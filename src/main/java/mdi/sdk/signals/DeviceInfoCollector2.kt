/*
 * Gathers a one-off snapshot of device, app and environment signals and passes each to
 * DeviceInfoCollector, either through its recordValue/putValue helpers or by writing straight into
 * DeviceInfoCollector.infoMap via PermissionChecker.putEntry while holding the DeviceInfoCollector
 * lock. collect() runs its probes in a fixed order. Several risky probes sit in their own try
 * block, so a failure there goes to MobileIntelligence.reportError and the later probes still run.
 * Locale, package, settings-provider, ringtone, debugger, signing, boot-time, display and
 * permission data all end up in the same shared store.
 */
package mdi.sdk.signals

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.hardware.display.DisplayManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Debug
import android.os.SystemClock
import android.util.Base64
import android.view.Display
import com.caltenor.ai.mdisdk.DeviceInfoCollector
import com.caltenor.ai.mdisdk.MobileIntelligence
import com.caltenor.ai.mdisdk.sentry.core.DateUtils
import java.security.MessageDigest
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds only the Context used for package, content-resolver and system-service lookups. The
 * constructor is internal, so instances are created only inside this module.
 */
class DeviceInfoCollector2 internal constructor(private val context: Context) {

    /**
     * Runs every probe synchronously on the calling thread, including package and content-provider
     * queries and a one-million-step loop, so the caller is blocked until all of them finish.
     */
    fun collect() {
        DeviceInfoCollector.recordValue(Locale.getDefault().country, "country")
        DeviceInfoCollector.recordValue(Locale.getDefault().toLanguageTag(), "language")
        DeviceInfoCollector.recordValue(TimeZone.getDefault().id, "timezone")
        DeviceInfoCollector.recordValue(DeviceInfoCollector.getDeviceId(context), "androidId")
        DeviceInfoCollector.recordValue("1.2.58", "sdkVersion")
        DeviceInfoCollector.recordValue("release", "sdkType")

        // A failed package lookup is reported and stored as an empty string instead of stopping
        // collection. The appName lookup below follows the same pattern.
        DeviceInfoCollector.recordValue(runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrElse {
            MobileIntelligence.reportError(it)
            ""
        }, "appVersion")

        DeviceInfoCollector.recordValue(runCatching {
            // Reads packageName back from PackageInfo, so "appName" holds the package identifier
            // rather than a display label.
            context.packageManager.getPackageInfo(context.packageName, 0).packageName
        }.getOrElse {
            MobileIntelligence.reportError(it)
            ""
        }, "appName")
        DeviceInfoCollector.recordValue(Build.VERSION.SDK_INT, "osVersion")
        DeviceInfoCollector.recordValue(System.getProperty("http.agent"), "userAgent")
        DeviceInfoCollector.recordValue(context.packageManager.getInstallerPackageName(context.packageName), "installerPackageName")

        // Declared outside the try so that finally can close it whether the query returns rows,
        // returns null or throws.
        var cursor: Cursor? = null
        try {
            val uri = Uri.parse("content://com.google.android.gsf.gservices")
            val params = arrayOf("android_id")
            cursor = context.contentResolver.query(uri, null, null, params, null)
            if (cursor != null) {
                // At least two columns are required because the value is read from index 1.
                if (cursor.moveToFirst() && cursor.columnCount >= 2) {
                    val stringGsfId = cursor.getString(1)
                    if (stringGsfId != null) {
                        // Parses the decimal string to a long and re-encodes it in base 16, so
                        // "255" becomes "ff". A non-numeric value throws NumberFormatException,
                        // which the generic catch reports.
                        val longGsfId = java.lang.Long.parseLong(stringGsfId)
                        val gsfId = java.lang.Long.toString(longGsfId, 16)
                        // This write goes straight into the shared infoMap, so the
                        // DeviceInfoCollector lock is held to serialise it with other writers.
                        synchronized(DeviceInfoCollector) {
                            PermissionChecker.putEntry("gsfId", gsfId, DeviceInfoCollector.infoMap)
                        }
                    }
                }
            }
        } catch (_: SecurityException) {
            // no access to the provider
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }

        try {
            val notification = RingtoneManager.getActualDefaultRingtoneUri(
                    context.applicationContext,
                    RingtoneManager.TYPE_RINGTONE)

            // getRingtone can return null when nothing resolves for the URI. The resulting
            // NullPointerException is handled by the generic catch, which stores an empty title.
            val ringtoneTitle = RingtoneManager
                    .getRingtone(context, notification)
                    .getTitle(context)
            synchronized(DeviceInfoCollector) {
                PermissionChecker.putEntry("ringtone", ringtoneTitle, DeviceInfoCollector.infoMap)
            }
        } catch (t: SecurityException) {
            // A SecurityException is silently dropped when its message mentions WRITE_SETTINGS or
            // is null; any other message is reported. In this branch no ringtone value is stored,
            // unlike the Throwable branch.
            val exception = t.message
            if (exception != null && !exception.contains("WRITE_SETTINGS")) {
                MobileIntelligence.reportError(t)
            }
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
            DeviceInfoCollector.putValue("", "ringtone")
        }

        // True when the app's flags have FLAG_DEBUGGABLE set, tested by masking that bit out of
        // the flags.
        DeviceInfoCollector.recordValue((context.applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0, "debuggable")

        DeviceInfoCollector.recordValue(Debug.isDebuggerConnected(), "detectDebugger")

        // Measures thread CPU time across one million increments. If they take at least 10,000,000
        // ns (10 ms), the result is recorded as true under "detectDebuggerSlowedThread".
        val startNano = Debug.threadCpuTimeNanos()
        var a = 0
        for (i in 0..999999) {
            a++
        }
        val detectDebuggerSlowedThread = Debug.threadCpuTimeNanos() - startNano >= 10000000
        DeviceInfoCollector.recordValue(detectDebuggerSlowedThread, "detectDebuggerSlowedThread")

        val signatures = mutableListOf<String>()
        try {
            // Each signing certificate returned for GET_SIGNATURES is hashed with the "SHA"
            // MessageDigest and Base64-encoded.
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            for (signature in info.signatures!!) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                var encoded = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                // Base64.DEFAULT inserts line breaks, so they are stripped to leave one unbroken
                // string per certificate.
                encoded = encoded.replace("(\r\n|\n)".toRegex(), "")
                signatures.add(encoded)
            }
            synchronized(DeviceInfoCollector) {
                PermissionChecker.putEntry("signatures", signatures, DeviceInfoCollector.infoMap)
            }
        } catch (t: Throwable) {
            // On failure, the list built so far is still stored, whether it is empty or partial.
            // Because this happens in finally, it runs even if reporting throws.
            try {
                MobileIntelligence.reportError(t)
            } finally {
                DeviceInfoCollector.putValue(signatures, "signatures")
            }
        }

        DeviceInfoCollector.fetchAdvertisingId(context)

        // Boot time is the wall clock minus the milliseconds since boot. For example, 1,000,000 ms
        // now and 400,000 ms elapsed gives 600,000 ms. That value passes through
        // DateUtils.getTimestamp and getDateTime before it is stored.
        val btime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        val smdate1 = DateUtils.getTimestamp(Date(btime))
        val smdate2 = DateUtils.getDateTime(smdate1)
        synchronized(DeviceInfoCollector) {
            PermissionChecker.putEntry("bootTime", smdate2, DeviceInfoCollector.infoMap)
        }

        DeviceInfoCollector.recordAccessibility(context)

        // Update signal to indicate Instant App status
        DeviceInfoCollector.recordValue(DeviceInfoCollector.isInstantApp2(context), "isInstantApp")

        // a presentation display counts as screen sharing
        var isScreenShareDetected = false
        // A missing DisplayManager leaves the flag false.
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
        if (displayManager != null) {
            for (display in displayManager.displays) {
                // One display with FLAG_PRESENTATION set is enough to make the result true, and
                // the loop stops there.
                if (display != null && (display.flags and Display.FLAG_PRESENTATION) != 0) {
                    isScreenShareDetected = true
                    break
                }
            }
        }
        DeviceInfoCollector.recordValue(isScreenShareDetected, "isScreenShareDetected")

        // Permission and app-directory data are recorded last. Neither call is wrapped here, so
        // any exception from them reaches the caller.
        DeviceInfoCollector.recordPermissions(context)
        DeviceInfoCollector.recordAppDirectories(context)
    }
}
