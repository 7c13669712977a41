// Stand-in for the fraud-prevention SDK's (com.aldabex.mobile.fortersdk) classes that the tree's copy of the SDK lacks
// and no registry here serves: only what the app's start-up calls.
package com.aldabex.mobile.fortersdk.models;

/** The kinds of events the app tracks. */
public enum TrackType {
    APP_ACTIVE
}
