/*
 * Inline value class wrapping an id string that acts as a CharSequence by delegating to it.
 */
package com.galrotro.domain.common.constraint

import kotlin.jvm.JvmInline

@JvmInline
value class NewsChannelId(
    val value: String
): CharSequence {
    override val length : Int
        get() = value.length

    /**
     * Out-of-range indexes throw just as String indexing does.
     */
    override fun get(index: Int): Char {
        return value[index]
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return value.subSequence(startIndex, endIndex)
    }
}
