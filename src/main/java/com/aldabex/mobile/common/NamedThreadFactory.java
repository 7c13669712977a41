/*
 * Creates threads that all share the one name given to the constructor, with no other settings
 * changed.
 */
package com.aldabex.mobile.common;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, this.threadName);
    }

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }
}
