// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum.model

/** A RUM resource (network request) event; mappers may edit its URL. */
public class ResourceEvent(public val resource: Resource) {
    public class Resource(public var url: String)
}
