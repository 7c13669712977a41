/*
 * Each call returns a new random version-4 UUID in its standard string form.
 */
package com.galrotro.android.notificationhub.view

import java.util.UUID

private object RandomUuidString : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
