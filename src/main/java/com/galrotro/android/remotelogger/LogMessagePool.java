package com.galrotro.android.remotelogger;

import androidx.core.util.Pools;

/**
 * A pool of {@link LogMessage}s dedicated to a specific stage in the processing flow.
 * <p>
 * A {@code LogMessagePool} is used to allocate and release {@link LogMessage} objects
 * that are in a given stage of processing. However, objects are not intended to jump
 * between stages; there are different pools for different stages as each pool may be
 * initialized with different values.
 */
public final class LogMessagePool {
    /**
     * Synchronized because messages are acquired on logging threads but released on the work
     * scheduler.
     */
    public final Pools.SynchronizedPool<LogMessage> pool;

    /**
     * @param maxPoolSize the maximum number of entries in the pool. Must be > 0
     */
    public LogMessagePool(final int maxPoolSize) {
        // acquire() returns null when the pool is empty, so callers allocate a new LogMessage
        // themselves.
        pool = new Pools.SynchronizedPool<>(maxPoolSize);
    }
}
