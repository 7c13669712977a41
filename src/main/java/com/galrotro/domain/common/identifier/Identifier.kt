/*
 * Wraps an identifier string that can be parceled and reads from JSON as either a string or a
 * number.
 */
package com.galrotro.domain.common.identifier

import android.os.Parcelable

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable(with = IdentifierAsNumberSerializer::class)
@JvmInline
public value class Identifier(public val value: String) : Parcelable
