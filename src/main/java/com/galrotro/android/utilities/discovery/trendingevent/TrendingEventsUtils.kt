/*
 * Holds list helpers built with Arrow function composition; each drops nulls, splits what is left
 * into chunks of a given size, then flattens the chunks.
 */
package com.galrotro.android.utilities.discovery.trendingevent

import arrow.syntax.function.andThen
import arrow.syntax.function.curried
import arrow.syntax.function.reverse
import arrow.syntax.function.uncurried

val toChunkedList = { list: List<Any?>, size: Int -> list.chunked(size) }.curried()

// Takes the chunk size first, then the list to filter and chunk
val filterAndChunk = ({ list: List<Any?> -> list.filter { it != null } } andThen toChunkedList).uncurried().reverse()

val chunkAndFlatten = (filterAndChunk andThen { chunks: List<List<Any?>> -> chunks.flatten() }).curried()

/**
 * Takes rows, then the list: with rows 2, [a, null, b, c] filters to [a, b, c], chunks to [[a, b],
 * [c]] and flattens back to [a, b, c]; rows must be positive or chunked throws.
 */
val reorderVertical = ({ rows: Int -> rows } andThen chunkAndFlatten).uncurried()
