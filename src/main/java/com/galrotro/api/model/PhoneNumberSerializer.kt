/*
 * Serializes PhoneNumber with WrappedStringValueSerializer, built from its constructor and
 * rawValue getter.
 */
package com.galrotro.api.model

import com.galrotro.domain.common.constraint.WrappedStringValueSerializer

object PhoneNumberSerializer : WrappedStringValueSerializer<PhoneNumber>(::PhoneNumber, PhoneNumber::rawValue, PhoneNumber::class)
