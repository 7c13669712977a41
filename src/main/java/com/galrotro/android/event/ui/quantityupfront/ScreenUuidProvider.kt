/*
 * Returns a new random UUID string on every call, with nothing cached.
 */
package com.galrotro.android.event.ui.quantityupfront

import java.util.UUID

internal object ScreenUuidProvider : () -> String {

    override fun invoke(): String = UUID.randomUUID().toString()

}
