// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here serves: only what the app calls.
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

/** Base of the remote config errors. */
public open class FirebaseRemoteConfigException(detailMessage: String) : FirebaseException(detailMessage)

/** A fetch refused because fetches were made too often; retry after [throttleEndTimeMillis]. */
public class FirebaseRemoteConfigFetchThrottledException(
    detailMessage: String,
    public val throttleEndTimeMillis: Long,
) : FirebaseRemoteConfigException(detailMessage)

/** An error answered by the server, with its HTTP status and an error [code]. */
public class FirebaseRemoteConfigServerException(
    public val httpStatusCode: Int,
    detailMessage: String,
    public val code: Int,
) : FirebaseRemoteConfigException(detailMessage)
