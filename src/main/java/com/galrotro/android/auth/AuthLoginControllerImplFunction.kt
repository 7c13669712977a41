/*
 * Sets how long, in milliseconds, logout waits for each tracked-data deletion.
 */
package com.galrotro.android.auth

const val DEFAULT_DB_MAX_WAIT_TIME: Long = 2000
