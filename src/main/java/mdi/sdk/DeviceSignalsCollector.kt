/*
 * Gathers device signals into the shared DeviceInfoCollector object in one pass of collect. Most
 * probes sit in their own try block, so a failure is reported through MobileIntelligence and the
 * later probes still run. Some values are written straight into infoMap under a lock on
 * DeviceInfoCollector, while others go through its putValue and recordValue helpers. An install
 * identifier is taken from UuidStore, else read from a file under the app's external files
 * directory, else generated and written there, and is recorded as uuid.
 */
package mdi.sdk

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.util.Log
import com.caltenor.ai.mdisdk.DeviceInfoCollector
import com.caltenor.ai.mdisdk.MobileIntelligence
import com.caltenor.ai.mdisdk.SessionCallback
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import mdi.sdk.signals.EmulatorDetector
import mdi.sdk.signals.EmulatorDetectorRunnable
import mdi.sdk.signals.FridaDetector
import mdi.sdk.signals.PermissionChecker
import mdi.sdk.signals.RootDetector

class DeviceSignalsCollector {
    private var context: Context

    constructor(context: Context) {
        this.context = context
    }

    /* Collect all device signals into DeviceInfoCollector. */
    fun collect() {
        val deviceInfo = DeviceInfoCollector

        // The emulator check runs on a new thread that is never joined, so its work may overlap
        // everything else collect does.
        try {
            val emulatorDetector = EmulatorDetector(context)
            val emulatorCheckTask = EmulatorDetectorRunnable(emulatorDetector)
            Thread(emulatorCheckTask).start()
        } catch (ignore: Throwable) {
            MobileIntelligence.reportError(ignore)
        }

        try {
            // Root checks are skipped when isRooted is already present, so repeated calls keep the
            // first result and do not add the detector's map again.
            if (!deviceInfo.infoMap.containsKey("isRooted")) {
                val rootDetector =
                    RootDetector(context)

                val isRooted = rootDetector.checkRootIndicators()
                // Direct writes into infoMap through PermissionChecker.putEntry are made while
                // holding the DeviceInfoCollector monitor, as with every such write in this
                // method.
                synchronized(deviceInfo) {
                    PermissionChecker.putEntry(
                        "isRooted",
                        isRooted,
                        deviceInfo.infoMap
                    )
                }
                // Each detail from the root detector is stored under its own key after the summary
                // flag.
                for ((key, value) in rootDetector.toJsonMap()) {
                    deviceInfo.putValue(value, key)
                }
            }
        } catch (catchedError: Throwable) {
            MobileIntelligence.reportError(catchedError)
        }

        try {
            // Unlike the root check, Frida detection runs on every call and writes isFridaDetected
            // and fridaSignals again.
            val fridaDetector = FridaDetector()

            val isFridaDetected = fridaDetector.detectFrida()
            synchronized(deviceInfo) {
                PermissionChecker.putEntry(
                    "isFridaDetected",
                    isFridaDetected,
                    deviceInfo.infoMap
                )
            }
            deviceInfo.putValue(fridaDetector.results, "fridaSignals")
        } catch (catchedError: Throwable) {
            MobileIntelligence.reportError(catchedError)
        }

        var storageMetadata: Long = -1 // stays -1 when the size can't be read

        /***********************************************
         * Get Storage Information (Total size of external storage)
         */
        try {
            // Instant apps skip the read, so blockCount stays -1. Otherwise it is block size times
            // block count: 4096 bytes times 1,000,000 blocks gives 4,096,000,000. The block size
            // is widened to Long before multiplying, so the product does not overflow Int.
            if (!deviceInfo.isInstantApp2(context)) {
                val stat = StatFs(Environment.getExternalStorageDirectory().path)
                val bytesAvailable = stat.blockSize.toLong() * stat.blockCount
                storageMetadata = bytesAvailable
            }
        } catch (catchedError: Throwable) {
            MobileIntelligence.reportError(catchedError)
        }
        deviceInfo.recordValue(
            storageMetadata,
            "blockCount"
        )
        // True when the device reports telephony support; the value is stored under the key sms.
        val mobileSignal = context!!.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
        deviceInfo.recordValue(mobileSignal, "sms")


    /*   uuid generation   ---  */
    val uuid=UuidStore.uuid

        // readUuid ends as the UuidStore value if non-empty, else the trimmed file contents, else
        // a fresh random UUID; it is recorded as uuid in every case.
        var readUuid="";
        if(uuid!=null && uuid.length>0) {
            readUuid = uuid
        }
        else{
            // The identifier file lives at the app's external files directory plus /MDI/mdi.txt,
            // the same path the write below uses.
            var myPath = context!!.getExternalFilesDir(null)!!.absolutePath
            myPath+="/MDI"
            var myFile = File("$myPath/mdi.txt")
            try {
                // From KitKat on, the condition is always true, so the read needs no permission;
                // older versions require the write-storage permission. A missing file throws, is
                // caught below, and leaves readUuid empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || PermissionChecker.hasPermission(
                        context!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    val fIn = FileInputStream(myFile)
                    val myInput = BufferedReader(InputStreamReader(fIn, "UTF-8"))
                    val aBuffer = StringBuilder("")
                    // Every line gets '\n' appended and the result is trimmed, so a file holding
                    // "abc" is read as "abc".
                    while (true) {
                        val line = myInput.readLine() ?: break
                        aBuffer.append(line)
                        aBuffer.append('\n')
                    }
                    fIn.close()
                    readUuid = aBuffer.toString().trim();
                }
            } catch (e: Throwable) {
                try {
                    e.printStackTrace()
                } catch (ignored: Throwable) {
                }
            }
            // An empty file or a failed read falls through to generating a new UUID.
            if (readUuid.length > 0) {
                UuidStore.uuid = readUuid
            }else{
                val newuuid = UUID.randomUUID()

                // Putting generated uuid into storage

                var writeUuid=newuuid.toString();
                // readUuid is set before writing, so the new value is recorded as uuid even if the
                // file write fails.
                readUuid = writeUuid
                // obtain a local writable folder and flat file
                val app_folder = context!!.getExternalFilesDir(null)!!.absolutePath+"/MDI"
                val dir = File(app_folder)

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || context!!.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        // create the directory if it is missing
                        if (!dir.mkdirs()) {
                            // mkdirs also returns false when creation fails; in that case the file
                            // creation below throws and is caught.
                            Log.i("UUIDStorage", "This path is already exist: " + dir.absolutePath)
                        }

                        val file = File("$app_folder/mdi.txt")
                        if (!file.createNewFile()) {
                            Log.i("UUIDStorage", "This file is already exist: " + file.absolutePath)
                        }

                        // FileOutputStream truncates an existing file, so the UUID replaces
                        // whatever was stored. It is written with the default charset and read
                        // back as UTF-8, which agree for the ASCII characters of a UUID.
                        val foOut = FileOutputStream(file)
                        foOut.write(writeUuid.toByteArray())
                        foOut.flush()
                        foOut.close()
                    }

                } catch (e: Throwable) {
                    try {
                        e.printStackTrace()
                    } catch (ignored: Throwable) {
                    }
                }

                // Stored in UuidStore whether or not the file write succeeded.
                UuidStore.uuid = writeUuid

            }
        }

        deviceInfo.recordValue(readUuid, "uuid")

        // registerReceiver with a null receiver returns the last sticky ACTION_BATTERY_CHANGED
        // intent without registering anything. Both charging and full count as charging. A missing
        // status extra yields -1 and therefore false.
        var charging = false
        try {
            if (!deviceInfo.isInstantApp2(context)) {
                val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                val batteryStatus = context!!.registerReceiver(null, ifilter, Context.RECEIVER_NOT_EXPORTED)


                // Are we charging / charged?
                val status =
                    batteryStatus!!.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                charging =
                    status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            }
        } catch (e: Throwable) {
            MobileIntelligence.reportError(e)
        }
        deviceInfo.recordValue(charging, "isCharging")

        // for instant apps only the percentage placeholder is stored, the other battery signals are skipped
        run batteryInfo@{
            /***********************************************
             * Get Battery remaining percentage capacity
             */
            try {
                //Saving battery percentage
                if (!deviceInfo.isInstantApp2(context)) {
                    // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage.
                    val bm =
                        context!!.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                    deviceInfo.putValue(
                        bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY),
                        "batteryRemainingCapacityPercentage"
                    )
                } else {
                    synchronized(deviceInfo) {
                        PermissionChecker.putEntry(
                            "batteryRemainingCapacityPercentage", -1,
                            deviceInfo.infoMap
                        )
                    }
                    // Leaving the run block here skips health and total capacity for instant apps.
                    // An exception above does not return, so those later probes still run.
                    return@batteryInfo
                }
            } catch (e: Throwable) {
                MobileIntelligence.reportError(e)
            }

            /***********************************************
             * Battery health
             */
            try {
                val batteryStatus = context!!.registerReceiver(
                    null,
                    IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                    Context.RECEIVER_NOT_EXPORTED
                )
                val batteryStatusInNumber =
                    batteryStatus!!.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
                // Health -1 means the extra was absent, and nothing is stored. Codes outside the
                // five listed ones become unknown, as does any exception.
                when (batteryStatusInNumber) {
                    -1 -> {}

                    BatteryManager.BATTERY_HEALTH_COLD -> deviceInfo.putValue(
                        "cold",
                        "batteryHealth"
                    )

                    BatteryManager.BATTERY_HEALTH_DEAD -> deviceInfo.putValue(
                        "dead",
                        "batteryHealth"
                    )

                    BatteryManager.BATTERY_HEALTH_GOOD -> deviceInfo.putValue(
                        "good",
                        "batteryHealth"
                    )

                    BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> deviceInfo.putValue(
                        "overVoltage",
                        "batteryHealth"
                    )

                    BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> deviceInfo.putValue(
                        "unspecified faliure",
                        "batteryHealth"
                    )

                    else -> deviceInfo.putValue("unknown", "batteryHealth")
                }
            } catch (e: Throwable) {
                MobileIntelligence.reportError(e)
                deviceInfo.putValue("unknown", "batteryHealth")
            }


            var capacity = 0.0
            try {
                // PowerProfile is a hidden platform class reached through reflection. Any failure
                // leaves capacity at 0.0, so batteryTotalCapacity is stored as 0. toInt truncates
                // the Double, so 3000.7 becomes 3000.
                val mPowerProfile_: Any = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context::class.java)
                    .newInstance(context)

                capacity = Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity")
                    .invoke(mPowerProfile_) as Double
            } catch (e: Throwable) {
                MobileIntelligence.reportError(e)
            }
            deviceInfo.putValue(capacity.toInt(), "batteryTotalCapacity")
        }
        try {
            // The session is started before its location is read below. If the session is null,
            // this throws and is reported, and the mock-location read then falls back to false.
            deviceInfo.session!!.start(context, SessionCallback(0.toByte()))
        } catch (ignore: Throwable) {
            MobileIntelligence.reportError(ignore)
        }

        // mockgps is stored even if the put fails. It holds isAllowMockLocation false when there
        // is no session or location.
        var mockgps = JSONObject()
        try {
            val mockLocation =
                deviceInfo.session?.location?.isFromMockProvider ?: false
            mockgps.put("isAllowMockLocation", mockLocation)
        } catch (catchedError: JSONException) {
            MobileIntelligence.reportError(catchedError)
        }
        deviceInfo.putJson("mockgps", mockgps)
        //Call status
        val callStatus =
            deviceInfo.eventLog

        // callStatus is recorded only when present and non-empty.
        if (callStatus != null) {
            if (callStatus.length > 0) {
                deviceInfo.recordValue(callStatus, "callStatus")
            }
        }

        // The default input method id is a component name, and only the text after the last dot is
        // kept: com.example.ime/.LatinIME becomes LatinIME. With no dot, or a dot at the very end,
        // the full id is kept.
        var ime =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)

        var fullPrefix = ime.lastIndexOf(".")

        if (fullPrefix >= 0 && (fullPrefix + 1) < ime.length) {
            ime = ime.substring(fullPrefix + 1)
        }

        //Default Keyboard/IME used
        deviceInfo.recordValue(ime, "ime")

        var numberOfCameras: Int

        numberOfCameras = Camera.getNumberOfCameras()

        synchronized(deviceInfo) {
            PermissionChecker.putEntry(
                "numberOfCameras",
                numberOfCameras,
                deviceInfo.infoMap
            )
        }
        // Each camera index from 0 to numberOfCameras minus 1 adds one string: a front camera at
        // 270 degrees gives Front Camera With 270 Deg. orientation. Any facing other than front is
        // labelled Back.
        if (numberOfCameras > 0) {
            val cameras = JSONArray()
            for (counter in 0 until numberOfCameras) {
                val info = Camera.CameraInfo()
                Camera.getCameraInfo(counter, info)
                val facing = info.facing
                val orientation = info.orientation
                if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameras.put("Front Camera With " + orientation + " Deg. orientation")
                } else {
                    cameras.put("Back Camera With " + orientation + " Deg. orientation")
                }
            }

            deviceInfo.putValue(cameras, "CamerasDetails")
        }

        // The remaining recorders run in sequence outside any try block here, so an exception
        // escaping one stops the ones after it.
        deviceInfo.recordOpenGlesVersion(context)
        deviceInfo.recordFingerprintAndBiometric(context)

        deviceInfo.recordMediaCodecs()

        deviceInfo.recordSecurity(context)

        deviceInfo.recordSensors(context)

        deviceInfo.recordCpuInfo()

        deviceInfo.recordMemoryStorage(context)

        deviceInfo.recordInputDevices(context)

        deviceInfo.recordScreenResolution(context)

        deviceInfo.recordScreenBrightness(context)

        deviceInfo.recordDeviceBuildInfo()

        deviceInfo.recordMediaDrmId()

        deviceInfo.recordFingerprintedPartitions()

    }
}
