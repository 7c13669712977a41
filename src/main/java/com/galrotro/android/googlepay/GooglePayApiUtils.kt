/*
 * Splits a full name into a two-element array of first and last name, trimming the ends the way
 * Java's String.trim does and returning two empty strings for null or blank input.
 */
@file:JvmName("GooglePayApiUtils")

package com.galrotro.android.googlepay

import com.galrotro.kotlin.extensions.isNotNullOrEmpty

/**
 * First name is everything before the first space character, last name is everything after that
 */
public fun getFirstAndLastName(
    fullName: String?,
): Array<String> {
    val result = arrayOf("", "")
    if (!fullName.isNullOrEmpty()) {
        // Find indices of first and last non-whitespace characters.
        var first = 0
        var last = fullName.length - 1
        var hasContent = false
        // Walks inward from both ends, where any character at or below the space code counts as
        // whitespace: first advances to content, then last moves back.
        while (first <= last) {
            val index = if (hasContent) last else first
            val isWhitespace = fullName[index] <= ' '
            if (!hasContent) {
                if (isWhitespace) first++ else hasContent = true
            } else {
                if (!isWhitespace) break
                last--
            }
        }
        val trimmed = fullName.subSequence(first, last + 1).toString()
        if (trimmed.isNotNullOrEmpty()) {
            // Only the first space splits, so "  Ada  Lovelace " trims to "Ada  Lovelace" and
            // yields "Ada" and " Lovelace", keeping the extra space.
            val index: Int = trimmed.indexOf(' ')
            if (index == -1) {
                result[0] = trimmed
            } else {
                result[0] = trimmed.substring(0, index)
                result[1] = trimmed.substring(index + 1)
            }
        }
    }
    return result
}
