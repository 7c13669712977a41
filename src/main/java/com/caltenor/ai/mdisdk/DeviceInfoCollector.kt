/*
 * Gathers device, network, hardware and app signals into one shared sorted map, infoMap, that
 * later submission code reads. initialize must run first: it creates the session, records the init
 * time, registers the phone-state receiver, generates a session key and starts the background init
 * thread and submission coroutine. collectAllAsync then runs most record* methods in parallel IO
 * coroutines, so writes go through the object's lock via putValue or recordValue. Several
 * collectors cache their first result in fields (partitions, DRM id, subscriptions) and re-store
 * that cache on later calls. Advertising-ID results go to musicActions rather than infoMap, and
 * those entries stop repeat fetches.
 */
package com.caltenor.ai.mdisdk

import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.biometrics.BiometricManager
import android.hardware.display.DisplayManager
import android.hardware.fingerprint.FingerprintManager
import android.hardware.input.InputManager
import android.media.MediaCodecList
import android.media.MediaDrm
import android.net.ConnectivityManager
import android.os.Build
import android.os.StatFs
import android.provider.Settings
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Pair
import android.view.Display
import android.view.Surface
import android.view.accessibility.AccessibilityManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.caltenor.ai.mdisdk.sentry.android.core.Installation
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.security.SecureRandom
import java.security.Security
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.HashMap
import java.util.Locale
import java.util.Scanner
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.FutureTask
import java.util.zip.CRC32
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import mdi.sdk.signals.AccessibilityUtil
import mdi.sdk.signals.CpuClock
import mdi.sdk.signals.InitRunnable
import mdi.sdk.signals.LocationProvider
import mdi.sdk.signals.Logger2
import mdi.sdk.signals.PermissionChecker
import mdi.sdk.signals.PermissionInspector
import mdi.sdk.signals.PhoneStateReceiver
import mdi.sdk.signals.SessionIdRunnable
import mdi.sdk.signals.StorageHelper
import mdi.sdk.signals.TaskRunnable
import org.json.JSONArray
import org.json.JSONObject

/**
 * Process-wide collector. Every collected signal lands in infoMap through
 * PermissionChecker.putEntry, and the record* methods may run in parallel from collectAllAsync.
 */
object DeviceInfoCollector {
    /**
     * Holds the advertising-ID outcome under advertisingId, advertisingIdLatency and
     * advertisingIdReason; fetchAdvertisingId reads its keys to skip repeat fetches.
     */
    @JvmField
    val musicActions = HashMap<String, Any?>()
    /**
     * Sorted by key; most writers go through PermissionChecker.putEntry under this object's lock,
     * and recordSdDigest counts its entries as part of the digest input.
     */
    @JvmField
    val infoMap = TreeMap<String, Any?>()
    /**
     * Pipe-separated "event:millis" pairs appended by logEventTime.
     */
    @JvmField
    val eventLog = StringBuilder()
    /**
     * Set before registration is tried, so a failed registerReceiver is not retried.
     */
    @JvmField
    var phoneStateReceiverRegistered = false

    @JvmField
    var lastState = NO_VALUE
    @JvmField
    var session: LocationProvider? = null
    /**
     * Start time of the last collectAllAsync run, used for its one-second throttle; zero means no
     * run yet.
     */
    @JvmField
    var lastAdvertisingIdTime: Long = 0
    /**
     * Once true, fetchAdvertisingId returns at once for the rest of the process.
     */
    @JvmField
    var advertisingIdRequested = false
    /**
     * Cached hex string from recordMediaDrmId; while non-empty, the DRM query is not repeated.
     */
    @JvmField
    var mediaDrmId: String? = null
    /**
     * Cached subscription array; once set, recordSubscriptions re-stores it without asking the
     * platform again.
     */
    @JvmField
    var subscriptionInfos: JSONArray? = null
    @JvmField
    var subscriptionJson: JSONObject? = null
    @JvmField
    var initTask: FutureTask<*>? = null

    const val NO_VALUE = -1
    const val LEVEL_SIX: Byte = 6
    const val LEVEL_FIVE: Byte = 5
    const val LEVEL_FOUR: Byte = 4
    const val LEVEL_THREE: Byte = 3
    const val LEVEL_TWO: Byte = 2
    /**
     * Null until recordFingerprintedPartitions first runs; afterwards its contents are re-stored
     * on every call.
     */
    @JvmField
    var fingerprintedPartitions: HashMap<String, String?>? = null

    /**
     * Appends the event code and the current wall-clock millis, adding a "|" separator only after
     * the first entry, so two calls give "-1:<ms>|5:<ms>".
     */
    @JvmStatic
    fun logEventTime(event: Int) {
        if (eventLog.isNotEmpty()) {
            eventLog.append("|")
        }
        eventLog.append(event).append(":").append(System.currentTimeMillis())
    }

    /**
     * Order matters here: the session key and receiver exist before the init thread and the
     * submission coroutine start. Any failure along the way is reported and the remaining steps
     * are skipped.
     */
    @JvmStatic
    fun initialize(context: Context, pendingFutureTask: FutureTask<*>?) {
        try {
            session = LocationProvider()
            initTask = pendingFutureTask

            // Record init timestamp
            this.infoMap["sdkInitializedAt"] = Calendar.getInstance().time.time.toString()

            // Register phone state receiver
            registerPhoneStateReceiver(context)

            // Generate unique session key
            generateSessionKey()

            val initRunnable = InitRunnable(context)
            val thread = Thread(TaskRunnable(initRunnable))
            thread.start()
            CoroutineScope(Dispatchers.IO).launch {
                submitDataCoroutine(context)
            }
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
        }
    }

    /**
     * Idempotent: after the first call it only makes sure eventLog has at least the initial -1
     * entry.
     */
    @JvmStatic
    fun registerPhoneStateReceiver(context: Context) {
        if (phoneStateReceiverRegistered) {
          if (eventLog.isEmpty()) {
            logEventTime(NO_VALUE)
          }
          return
        }

        phoneStateReceiverRegistered = true
        // The -1 entry marks receiver registration as the first timeline event.
        logEventTime(NO_VALUE)

        val filter = IntentFilter().apply {
            addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            addAction("TelephonyManager.ACTION_PHONE_STATE_CHANGED")
            addAction(Intent.ACTION_NEW_OUTGOING_CALL)
            // Priority 1000 is the highest value an app may set on an IntentFilter, so this
            // receiver runs early among ordered receivers.
            priority = 1000
        }

        try {
            val receiver = PhoneStateReceiver()
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from the system or this app.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
        }
    }

    /**
     * Returns ANDROID_ID as the device id unless it is unusable, then the per-install id from
     * Installation, or null if that throws.
     */
    @JvmStatic
    fun getDeviceId(context: Context): String? {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // The fixed value is compared after lowercasing, so any casing of it is treated like a
        // missing ID.
        return if (androidId == null || androidId.isEmpty() || androidId.lowercase(Locale.ROOT).contentEquals("9774d56d682e549c")) {
            try {
                Installation.id(context)
            } catch (e: RuntimeException) {
                null
            }
        } else {
            androidId
        }
    }

    /**
     * Returns null when the setting is absent, and an empty string when the lookup throws.
     */
    @JvmStatic
    fun getGlobalSetting(context: Context, name: String): String? {
        return try {
            Settings.Global.getString(context.contentResolver, name)
        } catch (e: Settings.SettingNotFoundException) {
            ""
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
            ""
        }
    }

    /**
     * Same contract as getGlobalSetting, but for Settings.Secure, and every Throwable is reported
     * before the empty string is returned.
     */
    @JvmStatic
    fun getSecureSetting(context: Context, name: String): String? {
        return try {
            Settings.Secure.getString(context.contentResolver, name)
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
            ""
        }
    }

    /**
     * A null context counts as not an instant app.
     */
    @JvmStatic
    fun isInstantApp2(context: Context?): Boolean {
        return if(context != null) {
            context.packageManager.isInstantApp
        } else {
            false;
        }
    }

    /**
     * Stores a JSON object with "enabled" (from AccessibilityUtil) and "running" (package names
     * from AccessibilityManager); either key is left out when its list is empty, so both empty
     * gives {}.
     */
    @JvmStatic
    fun recordAccessibility(context: Context) {
        try {
            val enabledAccessibilities = AccessibilityUtil.getEnabledServices(context)
            val runningAccessibilities = ArrayList<String>()

            val accessibilityManager =
                context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
            if (accessibilityManager != null) {
                // FEEDBACK_ALL_MASK asks for services of every feedback type.
                val serviceInfoList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                for (serviceInfo in serviceInfoList) {
                    val packageName = serviceInfo.resolveInfo.serviceInfo.packageName
                    runningAccessibilities.add(packageName)
                }
            }

            val accessibility = JSONObject()
            if (enabledAccessibilities.isNotEmpty()) {
                accessibility.put("enabled", JSONArray(enabledAccessibilities))
            }
            if (runningAccessibilities.isNotEmpty()) {
                accessibility.put("running", JSONArray(runningAccessibilities))
            }
            this.putValue(accessibility, "accessibility")
        } catch (t: Throwable) {
            // Failures here are only logged, not reported like most other collectors.
            Logger2.log("Accessibility Json Parsing Error: $t")
        }
    }

    @JvmStatic
    fun recordOpenGlesVersion(context: Context) {
        // The packed GL ES version is stored in hex, so version 3.2 (0x00030002) becomes "30002".
        // A missing ActivityManager throws out of this method.
        val v = Integer.toHexString((context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).deviceConfigurationInfo.reqGlEsVersion)
        putValue(v, "OpenGLESVersion")
    }

    /**
     * Only the "system" partition fingerprint is kept. The first call stores nothing when none is
     * found; later calls re-store the cache even if it is empty.
     */
    @JvmStatic
    fun recordFingerprintedPartitions() {
        try {
            val partitions = fingerprintedPartitions
            if (partitions != null) {
                val partitionsStr = JSONObject(partitions as Map<*, *>?)
                this.putValue(partitionsStr, "fingerprintedPartitions")
                return
            }
            // The cache is assigned before the scan, so a throw during the scan still leaves a
            // (possibly empty) map for later calls.
            fingerprintedPartitions = HashMap<String, String?>()
            val rawPartitions = Build.getFingerprintedPartitions()
            for (p in rawPartitions) {
                if (p.name == "system") {
                    fingerprintedPartitions!!["system"] = p.fingerprint
                }
            }
            if (!fingerprintedPartitions!!.isEmpty()) {
                val partitionsStr = JSONObject(fingerprintedPartitions as Map<*, *>?)
                this.putValue(partitionsStr, "fingerprintedPartitions")
            }
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
        }
    }

    /**
     * Stores granted and denied permission lists as separate JSON arrays; a failure after the
     * first put leaves only grantedPermissions.
     */
    @JvmStatic
    fun recordPermissions(context: Context) {
        try {
            val p = PermissionInspector(context)
            val granted = p.grantedPermissions()
            putValue(JSONArray(granted), "grantedPermissions")
            val denied =  p.deniedPermissions()
            putValue(JSONArray(denied), "deniedPermissions")
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
        }
    }

    /**
     * Builds a 32-character key from a 36-symbol lowercase-alphanumeric alphabet using
     * SecureRandom, stores it as "k001" and hands it to a SessionIdRunnable on its own thread.
     */
    fun generateSessionKey() {
        val str =
            "abcdefghijklmnopqrstuvwxyz1234567890" // allowed characters
        val random = SecureRandom()
        val randStr = StringBuilder()
        var i = 0
        while (i < 32) { // session key length
            // nextInt(36) gives 0..35, each an index into the alphabet, so every symbol is equally
            // likely.
            val number = random.nextInt(str.length)
            randStr.append(str[number])
            i += 1
        }
        val sessionKey = randStr.toString()
        putValue(sessionKey, "k001")
        val sessionTask = SessionIdRunnable(sessionKey)
        val uid = TaskRunnable(sessionTask)
        val thread = Thread(uid)
        thread.start()
    }

    /**
     * Locks on the object, the same monitor as recordValue, putJson and reset, so their writes
     * never interleave.
     */
    @Synchronized
    fun putValue(value: Any?, key: String?) {
        PermissionChecker.putEntry(key, value, this.infoMap)
    }

    @JvmStatic
    fun recordValue(value: Any?, key: String?) {
        synchronized(this) {
            PermissionChecker.putEntry(key, value, this.infoMap)
        }
    }

    /**
     * Each entry is written under the lock separately, so readers may see a partly applied batch,
     * but the submission coroutine only starts after the last entry is in.
     */
    @JvmStatic
    fun recordMapAndLaunch(context: Context, valuesMap: HashMap<String, Any?>, callback: UpdateCallback?) {
        val iterator: Iterator<Map.Entry<String, Any?>> = valuesMap.entries.iterator()

        while(iterator.hasNext()) {
          val pair = iterator.next()
          synchronized(this) {
            PermissionChecker.putEntry(pair.key, pair.value, this.infoMap)
          }
        }
        // Start coroutine after all map entries has been updated
        CoroutineScope(Dispatchers.IO).launch {
            submitEventCoroutine(context, callback)
        }
    }

    /**
     * Stores the JSON text rather than the object, so later edits to value do not change what is
     * stored.
     */
    fun putJson(key: String, value: JSONObject) {
        val valueString = value.toString()
        synchronized(this) {
            PermissionChecker.putEntry(key, valueString, this.infoMap)
        }
    }

    /**
     * Empties a collected map under the collector's lock, as when a new session key starts a
     * fresh session.
     */
    @JvmStatic
    fun reset(map: MutableMap<String, Any?>) {
        synchronized(this) {
            map.clear()
        }
    }

    /**
     * Goes through putValue, so each entry takes the lock on its own.
     */
    fun recordEntries(entries: HashMap<String, Any?>): Unit {
        for (key in entries.keys) {
            val value = entries[key]
            this.putValue(value, key)
        }
    }

    /**
     * Stored values under key must be Strings; a missing key or a null value yields "".
     */
    @JvmStatic
    fun getValue(key: String): String {
        val v = infoMap[key] as String?
        return if (v != null) {
            v
        } else {
            ""
        }
    }

    /**
     * Stamps requestTime, drops the old digest, then joins 17 values in a fixed order with commas
     * and stores the CRC32 of that text as "sdDt". Changing the order, the keys or the step order
     * changes every digest.
     */
    @JvmStatic
    fun recordSdDigest() {
        val key = arrayOfNulls<String>(17)
        this.infoMap["requestTime"] = Calendar.getInstance().time.time.toString()
        // Removing the old digest before the size is taken keeps it from affecting the count used
        // in slot 8.
        this.infoMap.remove("sdDt")
        key[0] = getValue("ipv6")
        key[1] = getValue("debuggable")
        key[2] = getValue("isRooted")
        key[3] = getValue("detectDebugger")
        key[4] = getValue("country")
        key[5] = getValue("isEmulator")
        key[6] = getValue("vpn")
        key[7] = getValue("proxy")
        // The entry count is part of the digest: with requestTime added and sdDt removed, a map of
        // 40 other keys gives "41".
        key[8] = this.infoMap.size.toString()
        key[9] = getValue("model")
        key[10] = getValue("detectDebuggerSlowedThread")
        key[11] = getValue("mockgps")
        key[12] = getValue("ipv4")
        key[13] = getValue("sdkInitializedAt")
        key[14] = getValue("appName")
        key[15] = getValue("signatures")
        key[16] = getValue("requestTime")
        // Missing keys contribute empty strings, so absent signals still hold their position, as
        // in "a,,c".
        val sd = TextUtils.join(",", key)
        val dT = CRC32()
        dT.update(sd.toByteArray())
        // CRC32.value is already 0..2^32-1, so the stored number is that unsigned checksum.
        this.putValue(abs(dT.value), "sdDt")
    }

    /**
     * Returns the first non-loopback address of the requested family in interface enumeration
     * order, or null when none exists or enumeration throws.
     */
    @JvmStatic
    fun getLocalIpAddress(ipv6: Boolean): String? {
        return try {
            val en: Enumeration<NetworkInterface?> = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val networkInterface = en.nextElement()
                val enumIpAddr: Enumeration<InetAddress> = networkInterface!!.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress) {
                        if (ipv6) {
                            if (inetAddress is Inet6Address) {
                                val ip = inetAddress.hostAddress
                                // Drops the IPv6 scope suffix: "fe80::1%wlan0" splits to
                                // ["fe80::1","wlan0"] and "fe80::1" is returned.
                                val tokens = ip.split("%")
                                    .dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                // Only when every token is empty (for example a lone "%") is the
                                // raw address returned instead.
                                val ipLastIndex = tokens.indexOfLast { it.isNotEmpty() }
                                return if (ipLastIndex < 0) ip else tokens[0]
                            }
                        } else {
                            if (inetAddress is Inet4Address) {
                                return inetAddress.hostAddress
                            }
                        }
                    }
                }
            }
            null
        } catch (t: Throwable) {
            Logger2.log("IP Address: $t")
            null
        }
    }

    /**
     * Returns the first up interface whose name contains "tun", "ppp" or "pptp", checked in that
     * order, so "tun0" gives "tun" and "pptp0" gives "pptp"; null if none or on error.
     */
    @JvmStatic
    fun getTunnelInterfaceType(): String? {
        return try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in interfaces) {
                if (!networkInterface.isUp) continue
                val interfaceName = networkInterface.name
                when {
                    interfaceName.contains("tun") -> return "tun"
                    interfaceName.contains("ppp") -> return "ppp"
                    interfaceName.contains("pptp") -> return "pptp"
                }
            }
            null
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
            null
        }
    }

    /**
     * Returns host, port and exclusion list of the default proxy, or null when there is no
     * context, no proxy or an error.
     */
    @JvmStatic
    fun getProxyInfo(context: Context?): JSONObject? {
        if (context == null) {
            return null
        }

        val proxyInfo = JSONObject()
        try {
            val cm: ConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val proxy = cm.defaultProxy
            if (proxy == null) {
                return null
            } else {
                proxyInfo.put("host", proxy.host)
                proxyInfo.put("port", proxy.port)
                proxyInfo.put("exclusionList", JSONArray(proxy.exclusionList))
            }
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
            return null
        }

        return proxyInfo
    }

    /**
     * Stores /proc/cpuinfo lines as an array, even if reading failed partway; clock speed and
     * processor count are stored only when the file was read without throwing.
     */
    @JvmStatic
    fun recordCpuInfo() {
        val cpuInfo = JSONArray()
        try {
            val s = Scanner(File("/proc/cpuinfo"))
            s.use {
                while (s.hasNextLine()) {
                    val line = s.nextLine()
                    // Collapses "key<whitespace>:" into "key:", so "processor\t: 0" becomes
                    // "processor: 0"; lines without that pattern pass unchanged and blank lines
                    // are skipped.
                    val pairs: String = line.replace("^(.*)(\\s:)(.*)$".toRegex(), "$1:$3")
                    if (pairs.isNotEmpty()) {
                        cpuInfo.put(pairs)
                    }
                }
            }
            val clock = CpuClock.readClockSpeed()
            putValue(clock, "cpuClockSpeed")
            putValue(Runtime.getRuntime().availableProcessors(), "availableProcessors")
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
        }
        putValue(cpuInfo, "cpuInfo")
    }

    /**
     * The count covers every codec, encoders and decoders, but only encoder MIME types are listed,
     * and a type shared by several encoders appears more than once.
     */
    @JvmStatic
    fun recordMediaCodecs() {
        val mediaCodecCount = MediaCodecList.getCodecCount()
        putValue(mediaCodecCount, "mediaCodecsCount")

        val codecList = JSONArray()
        for (count in 0 until mediaCodecCount) {
            val mediaCodecInfo = MediaCodecList.getCodecInfoAt(count)
            val isEncoder = mediaCodecInfo.isEncoder
            if (!isEncoder) {
                continue
            }

            for (mime in mediaCodecInfo.supportedTypes) {
                codecList.put(mime)
            }
        }
        putValue(codecList, "mediaCodecsSupported")
    }

    /**
     * Reuses the cached id when present; otherwise reads the device unique id from MediaDrm for
     * the UUID below, hex-encodes it and caches it.
     */
    @JvmStatic
    fun recordMediaDrmId() {
        var obj: MediaDrm? = null
        if (mediaDrmId != null && mediaDrmId!!.isNotEmpty()) {
            putValue(mediaDrmId, "mediaDrm")
            return
        }

        try {
            // The UUID selects which DRM scheme MediaDrm opens; an unsupported scheme throws and
            // is reported.
            val widevineUuid = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
            obj = MediaDrm(widevineUuid)

            // Hex-encode the device unique id
            val wvDrmId = obj.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            var hexString = ""
            for (value: Byte in wvDrmId) {
                // Masking to 0..255 avoids negative hex for signed bytes: byte -1 becomes 0xFF,
                // and "a" is padded to "0a".
                val b: Int = value.toInt() and 0xFF
                if (Integer.toHexString(b).length == 1) {
                    hexString += "0"
                }
                hexString += Integer.toHexString(b)
            }

            // Cache and record the id
            mediaDrmId = hexString
            putValue(hexString, "mediaDrm")
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
        } finally {
            // Closed in every path so the DRM session is released even when reading the id fails.
            if (obj != null) {
                obj.close()
            }
        }
    }

    /**
     * Maps each input device name to its vendor id; devices sharing a name keep only the last one
     * seen, and removed ids are skipped.
     */
    @JvmStatic
    fun recordInputDevices(context: Context) {
        val im =
            context.getSystemService(Context.INPUT_SERVICE) as InputManager
        val deviceIds: IntArray = im.inputDeviceIds
        val ids = HashMap<String, String>()
        for (id in deviceIds) {
            val device = im.getInputDevice(id) ?: continue
            ids[device.name] = device.vendorId.toString()
        }
        putValue(JSONObject(ids as Map<*, *>?), "inputDevices")
    }

    /**
     * Records RAM figures only when MemoryInfo can be filled. Storage totals are block size times
     * block count, and each figure that throws is stored as null.
     */
    @JvmStatic
    fun recordMemoryStorage(context: Context) {
        // Memory Info
        // Available RAM
        var mi: ActivityManager.MemoryInfo? = null
        try {
            val am: ActivityManager? = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            mi = ActivityManager.MemoryInfo()
            if (am != null) {
                am.getMemoryInfo(mi)
            } else {
                // A missing ActivityManager is treated like a failed query, giving "Not Available"
                // below.
                mi = null
            }
        } catch (t:Throwable) {
            mi = null
        }

        if (mi == null) {
            putValue("Not Available", "memoryInfoStatus")
        } else {
            putValue("Available", "memoryInfoStatus")
            putValue(mi.totalMem, "totalMemory")
            putValue(mi.availMem, "availableMemory")
            putValue(mi.lowMemory, "lowMemory")

            // Internal Storage
            if (this.isInstantApp2(context)) {
                // Instant apps get -1 for both internal figures and no external figures.
                putValue(NO_VALUE, "totalInternalStorage")
                putValue(NO_VALUE, "unusedInternalStorage")
            } else {
                try {
                    // The "internal" figures are taken from the filesystem holding the app's
                    // external files directory; when that is null the internal keys are not
                    // written at all.
                    val externalFilesDir: File? = context.getExternalFilesDir(null)
                    if (externalFilesDir != null) {
                        val stat = StatFs(externalFilesDir.path)
                        var totalBytes: Long? = null
                        try {
                            val blockSize = stat.blockSizeLong
                            totalBytes = blockSize * stat.blockCountLong
                        } catch (t: Throwable) {
                        }
                        putValue(totalBytes, "totalInternalStorage")
                        var availableBytes: Long? = null
                        try {
                            val blockSize = stat.blockSizeLong
                            availableBytes = blockSize * stat.availableBlocksLong
                        } catch (t: Throwable) {
                        }
                        putValue(availableBytes, "unusedInternalStorage")
                    }

                    // External storage
                    val stats: StatFs? = StorageHelper.getExternalStorageStats(context, externalFilesDir)
                    if (stats == null) {
                        // No external stats means the external keys are left unwritten, while the
                        // internal ones stay as stored above.
                        return
                    }

                    var totalBytes: Long? = null
                    try {
                        val blockSize = stats.blockSizeLong
                        totalBytes = blockSize * stats.blockCountLong
                    } catch (t: Throwable) {
                    }
                    putValue(totalBytes, "totalExternalStorage")
                    var availableBytes: Long? = null
                    try {
                        val blockSize = stats.blockSizeLong
                        availableBytes = blockSize * stats.availableBlocksLong
                    } catch (t: Throwable) {
                    }
                    putValue(availableBytes, "unusedExternalStorage")
                } catch (t: Throwable) {
                    MobileIntelligence.reportError(t)
                    // This catch also overwrites any internal figures already stored with -1.
                    putValue(NO_VALUE, "totalInternalStorage")
                    putValue(NO_VALUE, "unusedInternalStorage")
                }
            }
        }
    }

    @JvmStatic
    fun recordAppDirectories(context: Context) {
        val directories = JSONObject()
        // dataDir's parent may be null, which is stored as JSON null so the key is still present.
        directories.put("parentDir", context.dataDir.parent ?: JSONObject.NULL)
        directories.put("dataDir", context.applicationInfo.dataDir)
        putValue(directories, "appDefaultDirectory")
    }

    /**
     * Stores brightness as a 0..100 percentage; Google devices go through a curve, others scale
     * linearly, and any failure stores the string "-1".
     */
    @JvmStatic
    fun recordScreenBrightness(context: Context) {
        var screenBrightness: Int

        try {
            screenBrightness =
                Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
            // Match is case-sensitive, so other manufacturer spellings use the linear branch.
            if (Build.MANUFACTURER == "Google") {
                val k1 = 12.0f

                val b = 0.28466892f
                val m = 0.5599107f
                val a = 0.17883277f

                var levelPercent: Float

                val eMin = 0f
                val eMax = 65535f
                val rMax = 100f
                val rMin = 0f

                // Scale the raw brightness level to the input of the gamma curve
                val brightnessRatio: Float = (screenBrightness.toFloat() - 0f) / (153f - 0f)
                val elements: Float = k1 * brightnessRatio

                levelPercent =
                    if (elements <= 1.0f) {
                        val `val` = elements.toDouble()
                        (0.5f * Math.sqrt(`val`)).toFloat()
                    } else {
                        // Log segment: elements 12 gives ln(11.715)*0.1788+0.5599, about 1.0, the
                        // top of the range.
                        Math.log((elements - b).toDouble()).toFloat() * a + m
                    }

                // levelPercent is scaled to 0..65535 and rounded; raw 12 gives 31789.
                val levelFloat = Math.round(rMin + ((eMax * levelPercent) + 0.0f)).toDouble()
                // Clamps overshoot; otherwise maps back to 0..100, so 31789 gives 48 and 65535
                // gives 100.
                val level = if (levelFloat > 65535.0) {
                    100
                } else if (levelFloat < 0.0) {
                    0
                } else {
                    ((levelFloat - eMin) / (eMax - eMin) * (rMax - rMin)).toInt()
                }
                putValue(level, "screenBrightness")
            } else {
                // Linear scale: raw 128 gives 128/255*100 = 50.19, truncated to 50.
                val level = (screenBrightness.toFloat() / 255.0f).times(100.0f).toInt()
                putValue(level,"screenBrightness")
            }
        } catch (t: Throwable) {
            putValue("-1", "screenBrightness")
            MobileIntelligence.reportError(t)
            return
        }
    }

    @JvmStatic
    fun recordScreenResolution(context: Context) {
        // screenResolution is height first; screenNativeBounds is ordered from the physical size,
        // rotation and the natural orientation that recordOrientation returns.
        try {
            // Look up the screen resolution
            val w = context.resources.displayMetrics.widthPixels
            val h = context.resources.displayMetrics.heightPixels
            putValue(h.toString() + "x" + w, "screenResolution")

            // Calculate physical resolution of device
            val display = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY)
            var realWidth = 0
            var realHeight = 0
            val size = Point()
            display.getRealSize(size)
            realWidth = size.x
            realHeight = size.y
            val rotation = display.rotation
            // Also writes orientationAngle and defaultOrientation as a side effect.
            val orientation = recordOrientation(context)
            when (orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                        // Portrait-native device at 0 or 180 degrees: real size 1080x2400 is
                        // stored as "2400x1080".
                        putValue(realHeight.toString() + "x" + realWidth, "screenNativeBounds")
                    } else {
                        // Portrait-native device turned to 90 or 270: getRealSize reports
                        // 2400x1080, so width-first keeps "2400x1080", the same as upright.
                        putValue(realWidth.toString() + "x" + realHeight, "screenNativeBounds")
                    }
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                        // Landscape-native device upright keeps its reported width first.
                        putValue(realWidth.toString() + "x" + realHeight, "screenNativeBounds")
                    } else {
                        putValue(realHeight.toString() + "x" + realWidth, "screenNativeBounds")
                    }
                }
            }
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
        }
    }

    /**
     * Returns the device's natural orientation, not the current one: a landscape configuration at
     * 0 or 180 degrees means landscape-native, at 90 or 270 portrait-native, and the reverse for a
     * portrait configuration. Falls back to portrait on an unknown rotation or error.
     */
    fun recordOrientation(context: Context): Int {
        try {
            val cfg = context.resources.configuration
            val rotation = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY).rotation

            when (rotation) {
                Surface.ROTATION_0 -> putValue("0", "orientationAngle")
                Surface.ROTATION_90 -> putValue("90", "orientationAngle")
                Surface.ROTATION_180 -> putValue("180", "orientationAngle")
                Surface.ROTATION_270 -> putValue("270", "orientationAngle")
            }

            if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Example: a phone held sideways reports landscape with rotation 90, so it is
                // portrait-native.
                when (rotation) {
                    Surface.ROTATION_0 -> {
                        putValue("landscape", "defaultOrientation")
                        return Configuration.ORIENTATION_LANDSCAPE
                    }
                    Surface.ROTATION_90 -> {
                        putValue("portrait", "defaultOrientation")
                        return Configuration.ORIENTATION_PORTRAIT
                    }
                    Surface.ROTATION_180 -> {
                        putValue("landscape", "defaultOrientation")
                        return Configuration.ORIENTATION_LANDSCAPE
                    }
                    Surface.ROTATION_270 -> {
                        putValue("portrait", "defaultOrientation")
                        return Configuration.ORIENTATION_PORTRAIT
                    }
                }
            } else {
                when (rotation) {
                    Surface.ROTATION_0 -> {
                        putValue("portrait", "defaultOrientation")
                        return Configuration.ORIENTATION_PORTRAIT
                    }
                    Surface.ROTATION_90 -> {
                        putValue("landscape", "defaultOrientation")
                        return Configuration.ORIENTATION_LANDSCAPE
                    }
                    Surface.ROTATION_180 -> {
                        putValue("portrait", "defaultOrientation")
                        return Configuration.ORIENTATION_PORTRAIT
                    }
                    Surface.ROTATION_270 -> {
                        putValue("landscape", "defaultOrientation")
                        return Configuration.ORIENTATION_LANDSCAPE
                    }
                }
            }
            putValue("portrait", "defaultOrientation")
            return Configuration.ORIENTATION_PORTRAIT
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
            return Configuration.ORIENTATION_PORTRAIT
        }
    }

    /**
     * Stores "name, vendor" strings sorted alphabetically so the array order does not depend on
     * the sensor list order; a missing SensorManager throws out of this method.
     */
    @JvmStatic
    fun recordSensors(context: Context) {
        val sm = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val deviceSensors = sm.getSensorList(Sensor.TYPE_ALL)
        val sensors = ArrayList<String>()
        for (sensor in deviceSensors) {
            sensors.add(sensor.name + ", " + sensor.vendor)
        }
        sensors.sort()
        val jsonArray = JSONArray()
        for (sensor in sensors) {
            jsonArray.put(sensor)
        }
        putValue(jsonArray, "sensors")
    }

    /**
     * Needs READ_PHONE_STATE; without it, or with no active subscriptions, nothing is stored and
     * nothing is cached, so a later call tries again.
     */
    @JvmStatic
    fun recordSubscriptions(context: Context) {
        try {
            if(subscriptionInfos != null) {
                putValue(subscriptionInfos, "subscriptionInfoList")
                return
            }

            if (PermissionChecker.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                val subscriptionManager =
                    context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager?
                if (subscriptionManager != null) {
                    val subscriptionInfoList: List<SubscriptionInfo>? = subscriptionManager.activeSubscriptionInfoList
                    if (subscriptionInfoList != null && subscriptionInfoList.isNotEmpty()) {
                        val dataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId()

                        // The cache is assigned before the loop, so a failure partway leaves a
                        // partial array that later calls reuse.
                        subscriptionInfos = JSONArray()

                        for (i in subscriptionInfoList) {
                            val jSubscription = JSONObject()

                            jSubscription.put("cardId", i.cardId)
                            jSubscription.put("carrierId", i.carrierId)
                            jSubscription.put("isOpportunistic", i.isOpportunistic)
                            jSubscription.put("mcc", i.mccString)
                            jSubscription.put("mnc", i.mncString)
                            jSubscription.put("isEmbedded", i.isEmbedded)
                            jSubscription.put("subscriptionType", i.subscriptionType)
                            // portIndex exists only from API 33.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                jSubscription.put("portIndex", i.portIndex)
                            }

                            jSubscription.put("carrierName", i.carrierName)
                            jSubscription.put("countryIso", i.countryIso)
                            jSubscription.put("dataRoaming", i.dataRoaming)
                            jSubscription.put("displayName", i.displayName)
                            jSubscription.put("iccId", i.iccId)
                            jSubscription.put("simSlotIndex", i.simSlotIndex)
                            jSubscription.put("subscriptionId", i.subscriptionId)
                            // Marks the subscription whose id matches the default data
                            // subscription.
                            jSubscription.put("isDefaultSim", i.subscriptionId == dataSubscriptionId)
                            subscriptionInfos!!.put(jSubscription)
                        }

                        putValue(subscriptionInfos, "subscriptionInfoList")
                    }
                }
            }
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
        }
    }

    /**
     * Lists every installed security provider as "name, info", then maps the storage encryption
     * status to a label; instant apps skip the encryption part.
     */
    @JvmStatic
    fun recordSecurity(context: Context) {
        // Installed security and crypto providers
        val securityProviders = Security.getProviders()
        val securityProvidersJSON = JSONArray()
        for (provider in securityProviders) {
            securityProvidersJSON.put(provider.name + ", " + provider.info)
        }
        // putValue already takes this same lock; the extra block is reentrant and changes nothing.
        synchronized(this) {
            putValue(securityProvidersJSON, "securityProviders")
        }

        // Is storage encrypted?
        if(!this.isInstantApp2(context)) {
            try {
                val dpm  = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                val encrypted = dpm.storageEncryptionStatus

                if(encrypted == DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED) {
                    putValue("unsupported","deviceStorageEncryptionStatus")
                } else if(encrypted == DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE) {
                    putValue("inactive","deviceStorageEncryptionStatus")
                } else if(encrypted == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVATING) {
                    putValue("activating","deviceStorageEncryptionStatus")
                } else if(encrypted == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE) {
                    putValue("active","deviceStorageEncryptionStatus")
                } else if(encrypted == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER) {
                    // A status value outside these five writes no key.
                    putValue("activePerUser","deviceStorageEncryptionStatus")
                }

            } catch (t: Throwable) {
                MobileIntelligence.reportError(t)
                // On failure the key is set to an empty string.
                putValue("","deviceStorageEncryptionStatus")
            }
        }
    }


    /**
     * Writes Build fields one by one; if one throws, the later fields are not written.
     */
    @JvmStatic
    fun recordDeviceBuildInfo() {
        try {
            putValue(Build.PRODUCT, "product")
            putValue(Build.MANUFACTURER, "manufacturer")
            putValue(Build.BRAND, "brand")
            putValue(Build.DEVICE, "device")
            putValue(Build.MODEL, "model")
            putValue(Build.HARDWARE, "hardware")
            putValue(Build.FINGERPRINT, "build_fingerprint")
            putValue(Build.BOARD, "board")
            putValue(Build.BOOTLOADER, "bootloader")
            putValue(Build.getRadioVersion(), "radioVersion")
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
        }
    }

    /**
     * Fingerprint state is read only below API 33 and with USE_FINGERPRINT or USE_BIOMETRIC;
     * biometric state needs either permission. Labels such as "old_os" and "new_os" are fixed
     * strings the submission side receives.
     */
    @JvmStatic
    fun recordFingerprintAndBiometric(context: Context) {
        val hasFingerPrint =
            PermissionChecker.hasPermission(context, Manifest.permission.USE_FINGERPRINT)
        val hasBiometric =
            PermissionChecker.hasPermission(context, Manifest.permission.USE_BIOMETRIC)
        val hasBiometricOrFingerPrint = hasFingerPrint || hasBiometric

        // Record fingerprint sensor if USE_FINGERPRINT or USE_BIOMETRIC is available
        if (hasBiometricOrFingerPrint && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?
            if (fingerprintManager != null && fingerprintManager.isHardwareDetected) {
                if (fingerprintManager.hasEnrolledFingerprints()) {
                    putValue("supported", "fingerPrintSensor")
                } else {
                    putValue("none enrolled", "fingerPrintSensor")
                }
            } else {
                putValue("not supported", "fingerPrintSensor")
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            putValue("new_os", "fingerPrintSensor")
        } else {
            // Reached on API 32 or lower without either permission.
            putValue("old_os", "fingerPrintSensor")
        }

        // Record biometric sensor support from biometric manager
        if (hasBiometricOrFingerPrint) {
            val biometricManager = context.getSystemService(Context.BIOMETRIC_SERVICE) as BiometricManager
            // Each branch calls canAuthenticate again; result codes other than these four write no
            // key.
            if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                putValue("supported", "biometricSensorSupported")
            } else if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
                putValue("no hardware", "biometricSensorSupported")
            } else if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
                putValue("hardware not available", "biometricSensorSupported")
            } else if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                putValue("none enrolled", "biometricSensorSupported")
            }
        } else {
            // Written whenever neither permission is held, whatever the API level.
            putValue("old_os", "biometricSensorSupported")
        }
    }

    /**
     * Runs the collectors in six IO coroutines and suspends until all finish. Calls inside one
     * block run in order, so a throw in one skips the rest of that block; awaitAll rethrows the
     * first failure, which is reported here.
     */
    @JvmStatic
    suspend fun collectAllAsync(instance: Context) {
        // Skip when the last collection started less than a second ago
        if ((lastAdvertisingIdTime > 0) && ((System.currentTimeMillis() - lastAdvertisingIdTime) < 1000L)) {
            return
        }
        // Set before work starts, so a second call within a second returns at once even while the
        // first is still running.
        lastAdvertisingIdTime = System.currentTimeMillis()
        try {
            // Run the collectors in parallel and wait for all of them
            listOf(
                CoroutineScope(Dispatchers.IO).async {
                    recordOpenGlesVersion(instance)
                    recordPermissions(instance)
                    recordSubscriptions(instance)
                },
                CoroutineScope(Dispatchers.IO).async {
                    recordAccessibility(instance)
                    recordSecurity(instance)
                    recordFingerprintAndBiometric(instance)
                },
                CoroutineScope(Dispatchers.IO).async {
                    recordInputDevices(instance)
                    recordMemoryStorage(instance)
                    recordAppDirectories(instance)
                },
                CoroutineScope(Dispatchers.IO).async {
                    recordScreenBrightness(instance)
                    recordScreenResolution(instance)
                    recordSensors(instance)
                },
                CoroutineScope(Dispatchers.IO).async {
                    recordDeviceBuildInfo()
                    recordFingerprintedPartitions()
                    recordCpuInfo()
                    recordMediaCodecs()
                    recordMediaDrmId()
                },
                CoroutineScope(Dispatchers.IO).async {
                    fetchAdvertisingId(instance)
                }
            ).awaitAll()
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
        }
    }

    /**
     * Runs at most once per process: it returns early for a null context, children-compliance
     * mode, an earlier request, or stored results. The id is read through reflection so a missing
     * Play Services library lands in a catch instead of failing the call site.
     */
    @JvmStatic
    fun fetchAdvertisingId(context: Context?) {
        if (context == null ||
            (MobileIntelligence.getOptions() != null && MobileIntelligence.getOptions().enableGooglePlayChildrenCompliance) || advertisingIdRequested
            || musicActions.containsKey("advertisingId") || musicActions.containsKey("advertisingIdReason")) {
            return
        }

        advertisingIdRequested = true
        val time = Date().time
        var advertisingIdEntry: Pair<String?, String?> = Pair("", "")

        try {
            val c = AdvertisingIdClient::class.java
            val m = c.getMethod("getAdvertisingIdInfo", Context::class.java)
            // getAdvertisingIdInfo is static, so the receiver argument is ignored; it blocks while
            // Play Services answers, which is why it runs on an IO coroutine.
            val adInfo: Any = m.invoke(c, context)
            val isLimitAdTrackingEnabledMethod = adInfo.javaClass.getMethod("isLimitAdTrackingEnabled")
            val isLimitAdTrackingEnabled =
                isLimitAdTrackingEnabledMethod.invoke(adInfo) as Boolean
            // With limit-ad-tracking on, no id is read and only the reason is recorded.
            if (!isLimitAdTrackingEnabled) {
                val getIdMehod = adInfo.javaClass.getMethod("getId")
                val advertisingId = getIdMehod.invoke(adInfo) as String?
                advertisingIdEntry = Pair.create(advertisingId, "")
            } else {
                advertisingIdEntry = Pair.create("", "LimitAdTrackingEnabled")
            }
        } catch (error: NoClassDefFoundError) {
            advertisingIdEntry = Pair.create("", "NoClassDefFound")
        } catch (error: InvocationTargetException) {
            // Otherwise the recorded reason is the cause's toString.
            val targetCause = error.cause.toString()
            if (targetCause.contains("GooglePlayServiceNotAvailableException")) {
                advertisingIdEntry = Pair.create("", "GooglePlayServiceNotAvailable")
            } else {
                advertisingIdEntry = Pair.create("", error.cause.toString())
            }
        } catch (error: ClassNotFoundException) {
            advertisingIdEntry = Pair.create("", "GMS Advertising Identifier dependency not available")
        } catch (error: NoSuchMethodException) {
            advertisingIdEntry = Pair.create("", "NoSuchMethod")
        } catch (error: IllegalAccessException) {
            advertisingIdEntry = Pair.create("", "IllegalAccess")
        } catch (error: Throwable) {
            MobileIntelligence.reportError(error)
            advertisingIdEntry = Pair.create("", "Exception")
        }
        // Latency and id are stored only when an id came back; the reason is always stored, an
        // empty string on success.
        if (!advertisingIdEntry.first.isNullOrEmpty()) {
            musicActions["advertisingIdLatency"] = (Date().time - time).toString()
            musicActions["advertisingId"] = advertisingIdEntry.first
        }
        musicActions["advertisingIdReason"] = advertisingIdEntry.second
    }
}
