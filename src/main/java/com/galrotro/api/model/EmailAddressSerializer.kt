/*
 * Serializes EmailAddress with WrappedStringValueSerializer, built from its constructor and
 * rawValue getter.
 */
package com.galrotro.api.model

import com.galrotro.domain.common.constraint.WrappedStringValueSerializer

object EmailAddressSerializer : WrappedStringValueSerializer<EmailAddress>(::EmailAddress, EmailAddress::rawValue, EmailAddress::class)
