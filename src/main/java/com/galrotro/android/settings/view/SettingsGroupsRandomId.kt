/*
 * Returns a new random UUID string on each call.
 */
package com.galrotro.android.settings.view

import java.util.UUID

public object SettingsGroupsRandomId : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
