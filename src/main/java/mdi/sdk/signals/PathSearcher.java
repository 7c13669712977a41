package mdi.sdk.signals;

import java.io.File;
import java.util.ArrayList;

/**
 * Looks for binaries by name in fixed directories.
 */
public abstract class PathSearcher {
    /** Directories where su and similar binaries are installed. Each ends with "/". */
    public static final String[] BINARY_PATHS = {
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/",
            "/su/bin/",
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/system/usr/we-need-root/",
            "/system/xbin/",
            "/cache/",
            "/data/",
            "/dev/",
    };

    /** Where tools such as frida-server are usually pushed. Each ends with "/". */
    public static final String[] KNOWN_PATHS = {
            "/data/local/tmp/",
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/",
            "/system/bin/",
            "/system/xbin/",
    };

    /** System mount points that must never be mounted read-write. */
    public static final String[] WRITABLE_PATHS = {
            "/system",
            "/system/bin",
            "/system/sbin",
            "/system/xbin",
            "/vendor/bin",
            "/sbin",
            "/etc",
    };

    /**
     * Returns every existing path + name, in the order of the paths and then the names. A path
     * that can't be checked is skipped.
     */
    public static ArrayList<String> findBinaries(String[] paths, String[] names) {
        ArrayList<String> found = new ArrayList<>();
        for (String path : paths) {
            for (String name : names) {
                try {
                    File file = new File(path, name);
                    if (file.exists()) {
                        found.add(file.getAbsolutePath());
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        return found;
    }
}
