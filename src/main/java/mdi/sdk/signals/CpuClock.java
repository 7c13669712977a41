package mdi.sdk.signals;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import org.json.JSONArray;

/**
 * Reads the cores' maximum clock speeds from sysfs.
 */
public abstract class CpuClock {
    /**
     * One entry per readable core, in kHz and in core order, e.g. [1804800, 1804800, 2419200].
     * Cores whose file is missing or unreadable are left out.
     */
    public static JSONArray readClockSpeed() {
        JSONArray speeds = new JSONArray();
        int cores = Runtime.getRuntime().availableProcessors();
        for (int i = 0; i < cores; i++) {
            File file = new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line = reader.readLine();
                if (line != null) {
                    speeds.put(Long.parseLong(line.trim()));
                }
            } catch (Throwable ignored) {
            }
        }
        return speeds;
    }
}
