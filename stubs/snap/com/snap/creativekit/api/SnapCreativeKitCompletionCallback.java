// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.creativekit.api;

/** Marker for share-result receivers; the stand-in never reports a result. */
public interface SnapCreativeKitCompletionCallback {
}
