/*
 * Supplies a new random UUID string on every call.
 */
package com.galrotro.android.eventinfowindow.view

import java.util.UUID

internal object PresentationPropsUuidProvider : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
