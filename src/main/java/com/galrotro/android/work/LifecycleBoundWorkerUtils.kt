/*
 * Declares an internal object with no members.
 */
package com.galrotro.android.work

internal object LifecycleBoundWorkerUtils
