/*
 * Serializes ProtectedString as a plain string instead of an object.
 */
package com.galrotro.domain.common.constraint

object ProtectedStringSerializer : WrappedStringValueSerializer<ProtectedString>(
    ::ProtectedString,
    ProtectedString::value,
    ProtectedString::class
) {
}
