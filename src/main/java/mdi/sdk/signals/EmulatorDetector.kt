/*
 * Decides whether the app runs on an emulator by combining five independent probes: build
 * constants, known files and qemu driver text, the emulator's default network address, system
 * properties backed by hardware signals, and launchable emulator packages. Each probe writes its
 * evidence into the shared results map as it runs, so callers read results only after isEmulator
 * returns. File hits from every checkFilePaths call on an instance pile up in the same
 * fileFindings array, which is never cleared. Calling isEmulator again on one instance overwrites
 * map entries but keeps earlier file names.
 */
package mdi.sdk.signals

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.input.InputManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import com.caltenor.ai.mdisdk.MobileIntelligence
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.net.Inet4Address
import java.net.NetworkInterface

class EmulatorDetector(val context: Context) {
    /**
     * Holds the last path segment of every probed file that existed, across all checkFilePaths
     * calls; this same array object is what gets stored under "filesFound".
     */
    val fileFindings = JsonArray2()

    /**
     * Evidence keyed by probe. "qemuDriveFound" and "propertiesFound" are always written.
     * "ipFound" is written only with the INTERNET permission, "emulatorPackageName" only on a hit,
     * and "emulatorDefaultInputDeviceFound" only when at least five properties matched.
     */
    val results: HashMap<String, Any> = hashMapOf()

    /**
     * Boolean `or` is an infix function, not `||`, so both sides are always evaluated: every probe
     * runs and records evidence even after an earlier one has returned true.
     */
    fun isEmulator(): Boolean {
        return checkBasic() or
                checkQemuProps() or
                checkIpAddress() or
                checkAdvancedInfo() or
                checkEmulatorPackageName()
    }

    /**
     * Stops at the first package in EmulatorPackages.packages whose launch intent resolves to at
     * least one activity, so list order decides which name is recorded. Nothing is written on a
     * miss.
     */
    private fun checkEmulatorPackageName(): Boolean {
        val pm = context.packageManager
        for (pkgName in EmulatorPackages.packages) {
            val intent = pm.getLaunchIntentForPackage(pkgName)
            if (intent != null) {
                val res = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                if (res.isNotEmpty()) {
                    results["emulatorPackageName"] = pkgName
                    return true
                }
            }
        }
        return false
    }

    /**
     * Each step ORs in one more build-constant test, and `||` skips the rest once one matches.
     * Tests are case-sensitive except the lowercased nox and droid4x checks. The generic brand
     * test needs BRAND and DEVICE to match together.
     */
    private fun checkBasic(): Boolean {
        var result = Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
        result = result || Build.FINGERPRINT.startsWith("generic")
        result = result || Build.FINGERPRINT.startsWith("unknown")
        result = result || Build.HARDWARE == "goldfish"
        result = result || Build.HARDWARE == "cutf_cvm"
        result = result || Build.HARDWARE.contains("ranchu")
        result = result || Build.HARDWARE == "vbox86"
        result = result || Build.HARDWARE.lowercase().contains("nox")
        result = result || Build.MODEL.contains("google_sdk")
        result = result || Build.MODEL.contains("Emulator")
        result = result || Build.MODEL.contains("Android SDK built for x86")
        result = result || Build.MODEL.lowercase().contains("droid4x")

        result = result || Build.MANUFACTURER.contains("Genymotion")
        result = result || Build.MANUFACTURER.contains("Genymobile")
        result = result || Build.MANUFACTURER.contains("Corellium")

        result = result || Build.PRODUCT.contains("sdk_google")
        result = result || Build.PRODUCT == "google_sdk"
        result = result || Build.PRODUCT == "sdk"
        result = result || Build.PRODUCT == "sdk_x86"
        result = result || Build.PRODUCT.contains("sdk_gphone64_arm64")

        result = result || Build.PRODUCT == "vbox86p"
        result = result || Build.PRODUCT.contains("emulator")
        result = result || Build.PRODUCT.contains("simulator")
        result = result || Build.PRODUCT.lowercase().contains("nox")
        result = result || Build.BOARD.lowercase().contains("nox")
        result = result || Build.BOOTLOADER.lowercase().contains("nox")

        return result
    }

    private fun checkQemuProps(): Boolean {
        // `.or` runs all five scans. The tag passed as `from` matters only for 3 (Nox) and 4
        // (BlueStacks), whose slash-containing entries resolve under external storage. Because
        // checkFilePaths reports on the shared cumulative list, a later call also returns true
        // once an earlier one found something.
        val found2 = checkFilePaths(genymotionSockets, 1)
                        .or(checkFilePaths(andyEmulatorFiles, 2))
                        .or(checkFilePaths(noxEmulatorFiles, 3))
                        .or(checkFilePaths(bluestacksFiles, 4))
                        .or(checkFilePaths(qemuSockets, 5))

        // Only the first 1024 bytes of each file are examined. A short or failed read leaves the
        // rest of the buffer as zero bytes, which become NUL characters in the String and cannot
        // match the keyword.
        val devFiles = arrayOf(File("/proc/tty/drivers"), File("/proc/cpuinfo"))
        var foundQemuDriver = false
        for (file in devFiles) {
            if (file.exists() && file.canRead()) {
                // Read the first 1024 bytes of the file
                val data = ByteArray(1024)
                try {
                    val inStream = FileInputStream(file)
                    try { inStream.read(data) } finally { inStream.close() }
                } catch (t: Throwable) {
                }
                val driverData = String(data)

                // Check for "goldfish" (an identifier of an emulator) in the data
                if (driverData.contains(qemuDriverKeywords[0])) {
                    foundQemuDriver = true
                    // The whole 1024-character block is kept as evidence, and the loop stops at
                    // the first file containing the keyword.
                    results["qemuDriveFound"] = driverData
                    break
                }
            }
        }

        // Keeps the key present, as an empty string, so the serialized details always contain it.
        if (!foundQemuDriver)
            results["qemuDriveFound"] = ""

        return foundQemuDriver or found2
    }

    private fun checkIpAddress(): Boolean {
        var qemuFound = false
        val ipDetected = "10.0.2.1"

        if (PermissionChecker.hasPermission(context, "android.permission.INTERNET")) {

            var ipFromNetworkInterfaces: String? = null

            // First check the device's non-loopback IPv4 addresses
            try {
                val niEnum = NetworkInterface.getNetworkInterfaces()
                // The labeled break ends both loops at the first non-loopback IPv4 address on any
                // interface. Only that one address is compared, and the platform's enumeration
                // order decides which address it is.
                niloop@ while (niEnum.hasMoreElements()) {
                    val ni = niEnum.nextElement()
                    val inetEnum = ni.inetAddresses
                    while (inetEnum.hasMoreElements()) {
                        val inetAddress = inetEnum.nextElement()
                        if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                            ipFromNetworkInterfaces = (inetAddress as Inet4Address).hostAddress
                            break@niloop
                        }
                    }
                }
            } catch (ex: Throwable) {
                Logger2.log("IP Address: $ex")
            }

            // Compare android emulator default ip address with device's ip address
            if (ipFromNetworkInterfaces.isNullOrEmpty() || !ipFromNetworkInterfaces.contains(ipDetected)) {

                // 2nd check - Execute command :netstat ( get device connections )
                val connectionOutput = executeNetstatCMD()

                if (!connectionOutput.first) {

                    // 3rd check - Execute command :/system/bin/netcfg ( get device ip address )
                    val netCfgOutput = executeNetCfgCMD()

                    if (!netCfgOutput.first) {
                        results["ipFound"] = ""

                    } else {
                        results["ipFound"] = netCfgOutput.second
                        qemuFound = true
                    }

                } else {
                    results["ipFound"] = connectionOutput.second
                    qemuFound = true
                }

            } else {
                results["ipFound"] = ipFromNetworkInterfaces
                qemuFound = true
            }
        }

        return qemuFound
    }

    /**
     * Counts how many of the systemProperties entries match. Only when at least five do are the
     * x86 files, input devices, sensors, Wi-Fi SSID and default input method checked. With fewer
     * matches the method returns false, whatever those signals would show.
     */
    private fun checkAdvancedInfo(): Boolean {
        var rms = false

        val propFound = JsonArray2()
        var propFoundCount = 0

        // A null expected value counts the key whenever the lookup returns any non-empty string.
        // Otherwise the returned value must contain the expected text.
        systemProperties.forEach { (key, value) ->
            var realValue: String? = null
            try {
                val systemPropertiesClass = context.classLoader.loadClass("android.os.SystemProperties")
                val getMethod = systemPropertiesClass.getMethod("get", String::class.java)
                // SystemProperties.get(String) is static, so the receiver passed to invoke is
                // ignored. Any reflection failure leaves realValue null, and that key is not
                // counted.
                realValue = getMethod.invoke(systemPropertiesClass, key) as String?
            } catch (e: Throwable) {
                // do nothing
            }

            // A null expected value and a non-null one exclude each other, so each key adds at
            // most one to the count.
            if (value == null && !realValue.isNullOrEmpty()) {
                propFound.elements.add(if (key == null) JsonNull2.INSTANCE else JsonPrimitive(key))
                propFoundCount++
            }

            // This is a substring test: a ro.product.model of "sdk_gphone64_arm64" contains "sdk"
            // and counts.
            if (value != null && realValue != null && realValue.contains(value)) {
                propFound.elements.add(if (key == null) JsonNull2.INSTANCE else JsonPrimitive(key))
                propFoundCount++
            }
        }

        if (propFoundCount >= 5) {
            results["propertiesFound"] = propFound

            // Check for x86 emulator files
            val found = checkFilePaths(x86EmulatorFiles, 6)

            // Check for input device information
            var inputFound = false
            try {
                val inputManager = context.getSystemService(Context.INPUT_SERVICE) as InputManager
                val inputDeviceIds = inputManager.inputDeviceIds
                outer@ for (id in inputDeviceIds) {
                    val device = inputManager.getInputDevice(id)
                    // The range 0..3 covers exactly the four entries of emulatorDeviceKeywords.
                    // Names are lowercased first, so the keywords must stay lowercase.
                    for (j in 0..3) {
                        if (device!!.name.lowercase().contains(emulatorDeviceKeywords[j])) {
                            inputFound = true
                            break@outer
                        }
                    }
                }

            } catch (t: Throwable) {
                MobileIntelligence.reportError(t)
                inputFound = false
            }

            // Check for sensor information
            var sensorFound = false
            try {
                val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                val sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL)
                outer@ for (s in sensorList) {
                    for (j in 0..3) {
                        if (s.vendor.lowercase().contains(emulatorDeviceKeywords[j])) {
                            sensorFound = true
                            break@outer
                        }
                    }
                }
            } catch (t: Throwable) {
                MobileIntelligence.reportError(t)
            }

            // Check BlueStacks for wifi ssid
            var ssidFound = false
            try {
                val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // The test is case-sensitive and a substring test, so the surrounding quotes that
                // SSIDs are often reported with do not prevent a match. Any failure here, such as
                // a null connection, is reported and leaves ssidFound false.
                if (wm.connectionInfo.ssid.contains(wifiSsidKeywords[0])) {
                    ssidFound = true
                }
            } catch (t: Throwable) {
                MobileIntelligence.reportError(t)
            }

            // Check for default input method device name
            var defaultInputMethodFound = false
            try {
                // A null setting cannot be assigned to the non-null String, so it throws into the
                // catch below, which records an empty string.
                var deviceName: String = Settings.Secure.getString(context.contentResolver,
                    Settings.Secure.DEFAULT_INPUT_METHOD)
                // Keeps the text after the last dot, for example "a.b/.MemuIME" becomes "MemuIME",
                // which matches "memuime" ignoring case. A string ending in a dot is compared
                // whole.
                val dotPosition = deviceName.lastIndexOf('.')
                if (dotPosition >= 0 && dotPosition + 1 < deviceName.length) {
                    deviceName = deviceName.substring(dotPosition + 1)
                }

                if (deviceName.equals(emulatorInputMethods[0], ignoreCase = true)) {
                    defaultInputMethodFound = true
                    results["emulatorDefaultInputDeviceFound"] = deviceName

                } else {
                    results["emulatorDefaultInputDeviceFound"] = ""
                }

            } catch (t: Throwable) {
                MobileIntelligence.reportError(t)
                results["emulatorDefaultInputDeviceFound"] = ""
            }

            // Any single secondary signal is enough once the property threshold has been met.
            rms = inputFound or found or sensorFound or ssidFound or defaultInputMethodFound
        } else {
            // The list of matched keys is recorded even when there are too few matches, so callers
            // can see partial evidence.
            results["propertiesFound"] = propFound
        }

        return rms
    }

    /**
     * Each entry is tried under every configDirs prefix, and the "" prefix lets absolute entries
     * such as "/dev/socket/qemud" be checked as given. Only the file's last segment, here "qemud",
     * is stored. The result is true whenever the shared list is non-empty, including names found
     * by earlier calls. Any exception skips the results update and returns false.
     */
    fun checkFilePaths(filePaths: Array<String>, from: Int): Boolean {
        val foundList = fileFindings.elements
        try {
            for (pipe in filePaths) {
                for (path in configDirs) {
                    // For tags 3 and 4, an entry with a slash, such as "/BigNoxGameHD", becomes a
                    // path under the external storage root. The same file is then probed once per
                    // prefix, and the duplicate check below limits how often it is added.
                    val resultPipe = if (pipe.contains("/") && (from == 3 || from == 4)) {
                        File(Environment.getExternalStorageDirectory().toString() + pipe)
                    } else {
                        File(path + pipe)
                    }

                    if (resultPipe.exists()) {
                        // A name is skipped only when FindingFactory.create's value equals an
                        // element already stored.
                        if (!foundList.contains(
                                FindingFactory.create(resultPipe.name)
                            )
                        ) {
                            val name = resultPipe.name
                            foundList.add(
                                if (name == null) JsonNull2.INSTANCE else JsonPrimitive(name)
                            )
                        }
                    }
                }
            }

            // This stores the array object itself, so names added by later calls also appear under
            // "filesFound".
            results["filesFound"] = fileFindings

            if (foundList.isNotEmpty()) {
                return true
            }

        } catch (ex: Throwable) {

        }

        return false
    }

    private fun executeNetCfgCMD(): Pair<Boolean, String> {
        var foundIp = false
        var ipFound = ""
        try {
            val stringBuilder = StringBuilder()
            try {
                val commandNetwork = arrayOf("/system/bin/netcfg")
                val build = ProcessBuilder(*commandNetwork)
                build.directory(File("/system/bin/"))
                build.redirectErrorStream(true)
                val process = build.start()
                val inputStream = process.inputStream
                try {
                    val re = ByteArray(1024)
                    var count: Int
                    while (inputStream.read(re).also { count = it } != -1) {
                        stringBuilder.append(String(re, 0, count))
                    }
                } finally {
                    inputStream.close()
                    process.destroy()
                }
            } catch (ex: Throwable) {
            }
            val v2 = stringBuilder.toString()
            if (!TextUtils.isEmpty(v2)) {
                val text = v2.split("\n".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                for (line in text) {
                    if ((line.contains("wlan0") || line.contains("tunl0") || line.contains(
                            "eth0"))
                    ) {
                        if (line.contains("10.0.2.1")) {

                            foundIp = true
                            ipFound = line
                            break
                        }
                    }
                }
            }
        } catch (ex: Throwable) {
            // do nothing and return false
        }
        return Pair(foundIp, ipFound)
    }

    private fun executeNetstatCMD(): Pair<Boolean, String> {
        var foundIp = false
        var ipFound = ""

        try {
            val process = ProcessBuilder("netstat", "-an").start()
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            val output = StringBuilder()
            try {
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    output.append(line)
                    output.append('\n')
                }
                process.waitFor()
            } finally {
                reader.close()
                process.destroy()
            }
            val netstat = output.toString()

            if (!TextUtils.isEmpty(netstat)) {
                val array = netstat.split("\n")
                for (element in array.dropLastWhile{it.isEmpty()}.toTypedArray()) {
                    // "tcp" also matches "tcp6" lines. Only the first qualifying line is used.
                    if ((element.contains("tcp") || element.contains("udp")) && element.contains("10.0.2.1")) {

                        val startIndex = element.indexOf("10.0.2.1")
                        // If no space follows the address, the address runs to the end of the
                        // line.
                        val endIndex = element.indexOf(" ", startIndex).let { if (it == -1) element.length else it }
                        val foundIpAddress = element.substring(startIndex, endIndex)

                        val portIndex = foundIpAddress.indexOf(":")
                        if (portIndex != -1)
                            ipFound = foundIpAddress.substring(0, portIndex)
                        else
                            ipFound = foundIpAddress

                        foundIp = true
                        break
                    }
                }
            }

        } catch (ioe: Exception) {

        }

        return Pair(foundIp, ipFound)
    }

    /**
     * Lookup tables shared by every instance. Several are read by index, so their sizes and order
     * matter.
     */
    companion object {
        val emulatorDeviceKeywords = arrayOf(
            "goldfish",
            "ranchu",
            "nox",
            "bluestacks"
        )

        val genymotionSockets = arrayOf(
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd"
        )

        /**
         * Only element 0 is read.
         */
        val qemuDriverKeywords = arrayOf("goldfish")

        val qemuSockets = arrayOf(
            "/dev/socket/qemud",
            "/dev/qemu_pipe"
        )

        val wifiSsidKeywords = arrayOf("BlueStacks")

        /**
         * The empty first prefix lets absolute entries be probed unchanged; the other prefixes
         * join bare file names onto config directories.
         */
        val configDirs = arrayOf("", "/system/etc/", "/vendor/etc/", "/system_ext/etc/")

        /**
         * Compared, ignoring case, against the part of the default input method after its last
         * dot.
         */
        val emulatorInputMethods = arrayOf("memuime")

        val x86EmulatorFiles = arrayOf(
            "ueventd.android_x86.rc",
            "x86.prop",
            "ueventd.ttVM_x86.rc",
            "init.ttVM_x86.rc",
            "fstab.ttVM_x86",
            "fstab.vbox86",
            "init.vbox86.rc",
            "ueventd.vbox86.rc"
        )

        val andyEmulatorFiles = arrayOf(
            "fstab.andy",
            "ueventd.andy.rc"
        )

        val noxEmulatorFiles = arrayOf(
            "fstab.nox",
            "init.nox.rc",
            "ueventd.nox.rc",
            "/BigNoxGameHD",
            "/YSLauncher"
        )

        val bluestacksFiles = arrayOf(
            "fstab.bst",
            "/Android/data/com.bluestacks.home",
            "/Android/data/com.bluestacks.settings"
        )

        /**
         * A null expected value means the property only has to be non-empty. A string means the
         * property value must contain it. The threshold of five is measured against these fifteen
         * entries.
         */
        val systemProperties: PropertyMap = PropertyMap().apply {
            put("init.svc.qemud", null)
            put("init.svc.qemu-props", null)
            put("qemu.hw.mainkeys", null)
            put("qemu.sf.fake_camera", null)
            put("qemu.sf.lcd_density", null)
            put("ro.bootloader", "unknown")
            put("ro.bootmode", "unknown")
            put("ro.hardware", "goldfish")
            put("ro.kernel.android.qemud", null)
            put("ro.kernel.qemu.gles", null)
            put("ro.kernel.qemu", "1")
            put("ro.product.device", "generic")
            put("ro.product.model", "sdk")
            put("ro.product.name", "sdk")
            put("ro.serialno", null)
        }
    }
}
