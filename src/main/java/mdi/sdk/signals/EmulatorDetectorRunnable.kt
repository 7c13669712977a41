package mdi.sdk.signals

import com.caltenor.ai.mdisdk.DeviceInfoCollector
import com.caltenor.ai.mdisdk.MobileIntelligence
import com.caltenor.mdiJson.internal.bind.TypeAdapters
import com.google.gson.GsonBuilder

class EmulatorDetectorRunnable(private val detector: EmulatorDetector) : Runnable {

    /**
     * detector.results fills in only while isEmulator runs, so it is serialized afterwards.
     */
    override fun run() {
        try {
            // Run the operation that gets information about emulator
            val result = detector.isEmulator()

            // serialize the collected details
            val resultMap = GsonBuilder()
                .registerTypeHierarchyAdapter(JsonValue::class.java, TypeAdapters.JSON_VALUE)
                .create()
                .toJson(detector.results)

            // store the flag in the DeviceInfoCollector's info map
            synchronized(DeviceInfoCollector) {
                // Writes to infoMap happen while holding the DeviceInfoCollector lock.
                PermissionChecker.putEntry("isEmulator", result, DeviceInfoCollector.infoMap)
            }

            // store the details under emulatorDetails
            DeviceInfoCollector.putValue(resultMap, "emulatorDetails")
        } catch (t: Throwable) {
            MobileIntelligence.reportError(t)
        }
    }
}
