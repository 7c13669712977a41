/*
 * Runs a series of root indicators and writes each one's findings into results as strings.
 * checkRootIndicators checks, in order: installed rooting, root-cloaking and dangerous packages;
 * su in PathSearcher.BINARY_PATHS; the ro.debuggable and ro.secure values from getprop; mount
 * entries that make a writable path read-write; test-keys in Build.TAGS; which su; a native su
 * search when the native library is loaded; and magisk in BINARY_PATHS. The result is the OR of
 * all of them. toJsonMap then turns the stored list strings back into JSON arrays.
 */
package mdi.sdk.signals;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.caltenor.ai.mdisdk.utils.rootChecker.RootCheckerNative;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public final class RootDetector {

    /**
     * Holds su and magisk paths found across calls. It is never cleared, so repeated checks append
     * duplicates.
     */
    public final ArrayList rootBinaries = new ArrayList<>();
    public final Context context;
    /**
     * Raw map from result name to string. List-valued entries are ArrayList.toString text such as
     * "[a, b]", which parseList relies on.
     */
    public final HashMap results;

    public RootDetector(Context context) {
        this.context = context;
        results = new HashMap();
    }

    /**
     * Probes each package with getPackageInfo, which throws NameNotFoundException when the package
     * is absent. Example: packages a and b with only b installed store "[b]" and return true.
     */
    public boolean checkInstalledApps(String name, ArrayList packages) {
        boolean result = false;
        ArrayList installedPackages = new ArrayList();
        PackageManager pm = this.context.getPackageManager();

        for(Object item : packages) {
            String pkg = (String) item;
            try {
                // Throws when the package is not installed
                pm.getPackageInfo(pkg, 0);
                installedPackages.add(pkg);
                result = true;
            } catch (PackageManager.NameNotFoundException e) {
                // Exception thrown, package is not installed into the system
            }
        }

        // The name picks the result key; any other name still returns the result but stores
        // nothing.
        if(name.equals("rootingApps")) {
            results.put("installedRootingApps", installedPackages.toString());
        } else if(name.equals("dangerousApps")) {
            results.put("installedDangerousApps", installedPackages.toString());
        } else if(name.equals("cloakingApps")) {
            results.put("installedRootCloakingApps", installedPackages.toString());
        }

        return result;
    }

    public boolean checkRootIndicators() {
        boolean someVariableToChain = false;
        boolean rootNativeFound = false;
        boolean rootHideAppsFound = false;

        // rooting apps
        ArrayList packages = new ArrayList<>(Arrays.asList(EmulatorPackages.ROOTING_APPS));
        boolean isAnyPackageFromListInstalled = this.checkInstalledApps("rootingApps", packages);

        // root cloaking apps
        if(this.checkInstalledApps("cloakingApps", new ArrayList<>(Arrays.asList(EmulatorPackages.CLOAKING_APPS)))) {
            rootHideAppsFound = true;
        } else if(RootCheckerNative.libraryLoaded) {
            // Maybe is present some rootcloaking app in device and is hide from PackageManager
            RootCheckerNative rc = new RootCheckerNative();
            // Only tried when no cloaking package was found and the native library reports loaded.
            // An UnsatisfiedLinkError from the native call counts as a root-cloaking hint.
            try {
                rc.setLogDebugMessages(false);
            } catch( UnsatisfiedLinkError ignored) {
                rootNativeFound = true;
            }
        }

        // Add results from root app and rootcloaking app step here!
        isAnyPackageFromListInstalled = isAnyPackageFromListInstalled | rootNativeFound | rootHideAppsFound;

        // dangerous apps
        ArrayList dangerousPaths = new ArrayList<>();
        dangerousPaths.addAll(Arrays.asList(EmulatorPackages.DANGEROUS_APPS));
        isAnyPackageFromListInstalled = isAnyPackageFromListInstalled | this.checkInstalledApps("dangerousApps", dangerousPaths);

        // su binaries in known paths
        String[] dangerousShellApps = {"su"};
        String[] paths = PathSearcher.BINARY_PATHS;
        // Each hit adds to rootBinaries. found is reduced to 1 or 0 only to feed the OR, and
        // installedRootBinaries is written only when something was found.
        ArrayList foundPaths = PathSearcher.findBinaries(paths, dangerousShellApps);
        int found = foundPaths.size();
        if(found > 0) {
            this.rootBinaries.addAll(foundPaths);
            found = 1;
            results.put("installedRootBinaries", this.rootBinaries.toString());
        } else {
            found = 0;
        }

        isAnyPackageFromListInstalled = isAnyPackageFromListInstalled | found != 0;

        // dangerous system properties
        ArrayList properties = new ArrayList<>();
        HashMap dangerousProps = new HashMap<>();
        dangerousProps.put("ro.debuggable", "1");
        dangerousProps.put("ro.secure", "0");

        String[] lines = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop");
            InputStream in = p.getInputStream();
            if (in != null) {
                Scanner scanner = new Scanner(in);
                // The \\A delimiter matches only at the start of input, so next() returns the
                // entire output as one token. Empty output throws NoSuchElementException and
                // leaves lines null.
                String results = scanner.useDelimiter("\\A").next();
                lines = results.split("\n");
            }
        } catch (IOException | NoSuchElementException e) {
            // Error while trying to run getprop
        } finally {
            if (p != null) {
                p.destroy();
            }
        }

        if (lines != null) {
            for(String line : lines) {
                Iterator it = dangerousProps.keySet().iterator();
                while(it.hasNext()) {
                    String key = (String)it.next();
                    // Example: the line "[ro.secure]: [0]" contains the key and "[0]", so
                    // ro.secure is recorded. dangerousPropertiesAreSet is stored only when getprop
                    // produced output.
                    if(line.contains(key) && line.contains("[" + dangerousProps.get(key) + "]")) {
                        properties.add(key);
                        someVariableToChain = true;
                    }
                }
            }
            results.put("dangerousPropertiesAreSet", properties.toString());
        }

        isAnyPackageFromListInstalled = isAnyPackageFromListInstalled | someVariableToChain;

        // Check rw mount paths
        boolean rootCloakingApp = false;
        ArrayList isFridaFileFoundLines = new ArrayList<>();

        String[] mountLines;
        try {
            p = Runtime.getRuntime().exec("mount");
            InputStream in = p.getInputStream();
            if (in != null) {
                mountLines = (new Scanner(in)).useDelimiter("\\A")
                        .next().split("\n");
            } else {
                mountLines = null;
            }
        } catch (IOException | NoSuchElementException e) {
            mountLines = null;
        } finally {
            if (p != null) {
                p.destroy();
            }
        }

        if (mountLines != null) {
            int lineCount = mountLines.length;

            for (int lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
                String line = mountLines[lineIndex];
                // Example: "/dev/block/dm-0 /system ext4 rw,seclabel 0 0" gives path /system and
                // options rw,seclabel, and /system is recorded if it is in WRITABLE_PATHS. Lines
                // with fewer than four space-separated fields are skipped.
                String[] pathElements = line.split(" ");
                if (pathElements.length >= 4) {
                    String path = pathElements[1];
                    String permission = pathElements[3];

                    for (String writable : PathSearcher.WRITABLE_PATHS) {
                        if (path.equalsIgnoreCase(writable)) {
                            String[] options = permission.split(",");
                            for (String option : options) {
                                if (option.equalsIgnoreCase("rw")) {
                                    isFridaFileFoundLines.add(writable);
                                    rootCloakingApp = true;
                                    // Leaves only the option loop, so the remaining writable paths
                                    // are still compared against this line.
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // Written only when mount output was read; a failed or empty run leaves the key
            // absent.
            results.put("writablePaths", isFridaFileFoundLines.toString());
        }

        isAnyPackageFromListInstalled = isAnyPackageFromListInstalled | rootCloakingApp;
        String buildTags = Build.TAGS;
        results.put("buildTags", buildTags != null ? buildTags.toString() : "");
        // A null Build.TAGS is stored as an empty string and never counts as test-keys.
        isAnyPackageFromListInstalled = isAnyPackageFromListInstalled | (buildTags != null && buildTags.contains("test-keys"));
        Process pro = null;

        boolean suFound;
        try {
            String[] strings = new String[]{"which", "su"};
            pro = Runtime.getRuntime().exec(strings);

            InputStream in = pro.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
            // Any output line from which su counts as found. A missing which command or any error
            // counts as not found.
            if (bufferedReader.readLine() != null) {
                suFound = true;
            } else {
                suFound = false;
            }
        } catch (Throwable e) {
            suFound = false;
        } finally {
            if (pro != null) {
                pro.destroy();
            }

        }

        isAnyPackageFromListInstalled = isAnyPackageFromListInstalled | suFound;
        boolean nativeRootCheck = false;
        if(!RootCheckerNative.libraryLoaded) {
            results.put("rootNativeLibrariesFound", "false");
        } else {
            List<String> knownPaths = new ArrayList<>(Arrays.asList(PathSearcher.BINARY_PATHS));
            // Candidate directories are BINARY_PATHS plus each PATH entry, normalized to end in /
            // and skipped if already present. Example: PATH "/sbin:/vendor/bin" adds "/sbin/" and
            // "/vendor/bin/" unless already listed, giving candidates such as "/sbin/su".
            String envPaths = System.getenv("PATH");
            // Fallback used when PATH is null or empty: only BINARY_PATHS are searched.
            String[] envPathsArray = knownPaths.toArray(new String[0]);
            if (null != envPaths && !"".equals(envPaths)) {
                String[] pathEntries = envPaths.split(":");

                for (String path : pathEntries) {
                    if (!path.endsWith("/")) {
                        path = path + "/";
                    }

                    if (!knownPaths.contains(path)) {
                        knownPaths.add(path);
                    }
                }

                envPathsArray = knownPaths.toArray(new String[knownPaths.size()]);
            }

            String[] superBinariesAndPaths = new String[envPathsArray.length];

            for (int i = 0; i < superBinariesAndPaths.length; ++i) {
                superBinariesAndPaths[i] = envPathsArray[i] + "su";
            }

            nativeRootCheck = true;
            RootCheckerNative rc = new RootCheckerNative();
            try {
                rc.setLogDebugMessages(false);

                // A positive count from the native search sets the key to true. A missing native
                // method clears the flag without writing the key.
                if (rc.checkForRoot(superBinariesAndPaths) > 0) {
                    results.put("rootNativeLibrariesFound", "true");
                } else {
                    results.put("rootNativeLibrariesFound", "false");
                    nativeRootCheck = false;
                }
            } catch ( UnsatisfiedLinkError e ) {
                nativeRootCheck = false;
            }
        }

        isAnyPackageFromListInstalled |= nativeRootCheck;
        // magisk hits join rootBinaries and rewrite installedRootBinaries with the combined list,
        // so that key can appear even when no su was found.
        ArrayList foundMagisk = PathSearcher.findBinaries(PathSearcher.BINARY_PATHS, new String[]{"magisk"});
        found = foundMagisk.size();
        if (found > 0) {
            this.rootBinaries.addAll(foundMagisk);
            results.put("installedRootBinaries", this.rootBinaries.toString());
            found = 1;
        } else {
            found = 0;
        }

        isAnyPackageFromListInstalled |= found != 0;
        return isAnyPackageFromListInstalled;
    }

    /**
     * Call after checkRootIndicators. rootNativeLibrariesFound and buildTags are copied as plain
     * strings. Every other value is read as a list such as "[a, b]"; any other form must parse as
     * a JSON array, or JSONException is thrown.
     */
    public HashMap<String, Object> toJsonMap() throws JSONException {
        HashMap<String, Object> jsonMap = new HashMap<>();
        // The cast is unchecked; every key this class puts into results is a String.
        for(String key : (Set<String>) results.keySet()) {
            if(key.equals("rootNativeLibrariesFound") || key.equals("buildTags")) {
                jsonMap.put(key, results.get(key));
            } else {
                // Every other key is stored by this class as ArrayList text; see parseList.
                jsonMap.put(key, parseList((String)results.get(key)));
            }
        }

        return jsonMap;
    }

    /**
     * Bracketed input is split on ", ", the separator ArrayList.toString uses: "[a, b]" gives
     * ["a","b"] and "[]" gives an empty array. Unbracketed input goes to the JSONArray parser.
     */
    private static JSONArray parseList(String value) throws JSONException {
        if (!value.startsWith("[") || !value.endsWith("]")) {
            return new JSONArray(value);
        }
        JSONArray array = new JSONArray();
        String inner = value.substring(1, value.length() - 1);
        if (!inner.isEmpty()) {
            for (String item : inner.split(", ")) {
                array.put(item);
            }
        }
        return array;
    }
}
