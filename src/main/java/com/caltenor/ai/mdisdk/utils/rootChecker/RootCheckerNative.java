package com.caltenor.ai.mdisdk.utils.rootChecker;

/**
 * Root checks done in native code, which hiding tools that patch Java APIs do not see.
 * libraryLoaded is false when the native library is not packaged or can't be loaded, and then
 * the native methods must not be called.
 */
public final class RootCheckerNative {
    public static final boolean libraryLoaded = loadLibrary();

    private static boolean loadLibrary() {
        try {
            System.loadLibrary("toolChecker");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** Counts how many of the given paths name an existing su binary. */
    public native int checkForRoot(Object[] paths);

    public native int setLogDebugMessages(boolean logDebugMessages);
}
