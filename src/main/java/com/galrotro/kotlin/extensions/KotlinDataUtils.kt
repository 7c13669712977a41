package com.galrotro.kotlin.extensions

/**
 * True only for a non-null string with at least one non-whitespace character.
 */
fun String?.isNotNullOrBlank() = !isNullOrBlank()

fun String?.isNotNullOrEmpty() = !isNullOrEmpty()
