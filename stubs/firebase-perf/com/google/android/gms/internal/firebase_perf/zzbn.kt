// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry here serves: only what the app calls.
package com.google.android.gms.internal.firebase_perf

/** Supplies a value on demand. */
public fun interface zzbn<T> {
    public fun get(): T
}
