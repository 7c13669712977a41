/*
 * Holds a list of loaded items, with a paginate callback only in the state where more pages
 * remain.
 */
package com.galrotro.presentation.props

sealed class PaginatableProps<out T>(open val data: List<T>) {

    data class NoMorePages<out T>(override val data: List<T>) : PaginatableProps<T>(data)

    data class MorePages<out T>(
        override val data: List<T>,
        val paginate: () -> Unit,
    ) : PaginatableProps<T>(data)
}
