// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.rum.model

/** A RUM error event; mappers may edit its message and resource URL. */
public class ErrorEvent(public val error: Error) {
    public class Error(
        public var message: String,
        public val resource: Resource? = null,
    )

    public class Resource(public var url: String)
}
