/*
 * Keeps the raw phone number text unchanged as a ContactMethod that can be parceled and
 * serialized.
 */
package com.galrotro.domain.common.identifier

import android.os.Parcelable

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@JvmInline
public value class PhoneNumber(public val rawValue: String) : Parcelable, ContactMethod
