// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.api.feature

/** A registered feature, as the SDK core hands it out. */
public interface FeatureScope
