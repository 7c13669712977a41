/*
 * Holds a status and error pair, both optional and mutable.
 */
package com.galrotro.spreedly.model.internal

public data class SpreedlyErrorHash(
    public var status: String? = null,
    public var error: String? = null,
)
