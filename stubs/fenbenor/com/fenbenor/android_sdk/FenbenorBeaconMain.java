// Stand-in for the Fenbenor beacon SDK's entry class (com.fenbenor.android_sdk), which no registry here serves: only what the app calls.
package com.fenbenor.android_sdk;

/** Holds the beacon the app drives; the beacon itself is the tree's RxBeacon. */
public final class FenbenorBeaconMain {
    public RxBeacon a;
}
