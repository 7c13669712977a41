/*
 * Serializable build version string, implemented by the inline value class Impl wrapping the raw
 * text.
 */
package com.galrotro.domain.common.constraint

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
sealed interface BuildVersion : StringValue {
	override val value: String

	@JvmInline
	@Serializable
	value class Impl(
		override val value: String
	) : BuildVersion
}
