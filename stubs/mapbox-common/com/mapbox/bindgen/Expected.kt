// Stand-in for Mapbox bindgen (com.mapbox.bindgen), which no registry here serves: only what the app and the maps stand-in call.
package com.mapbox.bindgen

/**
 * Either an error of type [E] or a value of type [V]. Built with [ExpectedFactory].
 */
class Expected<E, V> internal constructor(
    private val errorContent: E?,
    private val valueContent: V?,
    val isValue: Boolean,
) {
    val isError: Boolean get() = !isValue

    /** The value, or null when this holds an error. */
    val value: V? get() = if (isValue) valueContent else null

    /** The error, or null when this holds a value. */
    val error: E? get() = if (isValue) null else errorContent

    fun interface Transformer<T, R> {
        fun invoke(input: T): R
    }

    fun interface Action<T> {
        fun run(value: T)
    }

    override fun toString(): String = if (isValue) "Expected(value=$valueContent)" else "Expected(error=$errorContent)"
}
