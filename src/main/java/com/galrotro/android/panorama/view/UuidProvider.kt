/*
 * Returns a new random UUID on each call, in its 36-character string form.
 */
package com.galrotro.android.panorama.view

import java.util.UUID

private object UuidProvider : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
