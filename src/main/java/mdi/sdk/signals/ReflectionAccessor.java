package mdi.sdk.signals;

import java.lang.reflect.AccessibleObject;

/**
 * Makes reflected members accessible; the implementation is chosen by the Java version.
 */
public abstract class ReflectionAccessor {
    /**
     * Chosen once at class load: LegacyAccessor below Java 9, otherwise ModernAccessor.
     */
    public static final ReflectionAccessor instance =
            JavaVersion.javaMajorVersion < 9 ? new LegacyAccessor() : new ModernAccessor();

    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
