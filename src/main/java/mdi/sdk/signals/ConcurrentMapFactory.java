/*
 * Value provider whose get returns a new, empty ConcurrentHashMap on every call.
 */
package mdi.sdk.signals;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMapFactory implements ValueProvider {
    @Override
    public final Object get() {
        return new ConcurrentHashMap<>();
    }
}
