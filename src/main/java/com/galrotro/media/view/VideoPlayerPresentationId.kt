/*
 * Supplies a new random UUID string on every call, with nothing cached.
 */
package com.galrotro.media.view

import java.util.UUID

public object VideoPlayerPresentationId : () -> String {
    override fun invoke(): String {
        return UUID.randomUUID().toString()
    }
}
