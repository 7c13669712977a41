// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.corekit.metrics;

import java.util.ArrayDeque;

/** Keeps the latest items in memory, at most 100; nothing is uploaded. */
public final class MetricQueue<T> {
    private static final int CAPACITY = 100;

    private final ArrayDeque<T> items = new ArrayDeque<>();

    public synchronized void push(T item) {
        if (items.size() == CAPACITY) {
            items.removeFirst();
        }
        items.addLast(item);
    }
}
