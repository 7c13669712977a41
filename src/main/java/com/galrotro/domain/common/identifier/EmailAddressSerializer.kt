/*
 * Serializes EmailAddress as its raw string value, rebuilding it through the EmailAddress
 * constructor.
 */
package com.galrotro.domain.common.identifier

import com.galrotro.domain.common.constraint.WrappedStringValueSerializer

object EmailAddressSerializer : WrappedStringValueSerializer<EmailAddress>(
    { EmailAddress(it) },
    EmailAddress::rawValue,
    EmailAddress::class
)
