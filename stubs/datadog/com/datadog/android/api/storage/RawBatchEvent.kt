// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.api.storage

/** One serialized event with its metadata. */
public class RawBatchEvent(
    public val data: ByteArray,
    public val metadata: ByteArray = EMPTY_BYTE_ARRAY,
) {
    public companion object {
        @JvmField
        public val EMPTY_BYTE_ARRAY: ByteArray = ByteArray(0)
    }
}
