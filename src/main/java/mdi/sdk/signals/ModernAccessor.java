package mdi.sdk.signals;

import java.lang.reflect.AccessibleObject;

/**
 * From Java 9 on, module rules can refuse access; the refusal is reported as a JSON I/O failure
 * naming the member.
 */
public final class ModernAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        try {
            ao.setAccessible(true);
        } catch (RuntimeException e) {
            throw new JsonIoException("Failed making " + ao + " accessible", e);
        }
    }
}
