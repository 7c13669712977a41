// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.core.internal

import com.datadog.android.api.feature.Feature
import com.datadog.android.api.feature.FeatureScope
import com.datadog.android.api.storage.datastore.DataStoreHandler

/** A feature registered with a core, with its own data store. */
public class SdkFeature(
    public val wrappedFeature: Feature,
    public val dataStore: DataStoreHandler = DataStoreHandler(),
) : FeatureScope
