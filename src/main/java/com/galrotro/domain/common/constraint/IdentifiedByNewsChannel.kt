/*
 * Requires implementers to expose a NewsChannelId through the newsChannelId property.
 */
package com.galrotro.domain.common.constraint

interface IdentifiedByNewsChannel {
	companion object {
		inline fun <reified News> id() : NewsChannelId where News: IdentifiedByNewsChannel = throw NotImplementedError()
	}

    val newsChannelId: NewsChannelId
}
