/*
 * Logger that also lets callers add or remove metadata entries by key.
 */
package com.galrotro.android.remotelogger

import com.galrotro.android.contract.Logger

interface RemoteLogger : Logger {

    fun addMetaKey(key: String, value: String)

    fun removeMetaKey(key: String)
}
