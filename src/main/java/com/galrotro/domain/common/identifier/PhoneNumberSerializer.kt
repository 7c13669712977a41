/*
 * Serializes PhoneNumber as its rawValue string, rebuilding it through the PhoneNumber
 * constructor.
 */
package com.galrotro.domain.common.identifier

import com.galrotro.domain.common.constraint.WrappedStringValueSerializer

object PhoneNumberSerializer : WrappedStringValueSerializer<PhoneNumber>(
    { PhoneNumber(it) },
    PhoneNumber::rawValue,
    PhoneNumber::class
)
