// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry here serves: only what the app calls.
package com.google.firebase.perf.util

/** Monotonic time source in microseconds. */
public class Clock {
    public fun microTime(): Long = System.nanoTime() / 1000L
}
