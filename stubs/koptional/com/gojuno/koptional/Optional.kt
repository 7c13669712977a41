// Stand-in for Koptional (com.gojuno.koptional), which no registry here serves: only what the app calls.
package com.gojuno.koptional

/** A value that is either present ([Some]) or absent ([None]); usable where null is not, e.g. in Rx streams. */
public sealed class Optional<out T : Any>

/** A present [value]. */
public data class Some<out T : Any>(val value: T) : Optional<T>() {
    override fun toString(): String = "Some($value)"
}

/** The absent value. */
public object None : Optional<Nothing>() {
    override fun toString(): String = "None"
}

/** Wraps this nullable value: [Some] when it is not null, otherwise [None]. */
public fun <T : Any> T?.toOptional(): Optional<T> = if (this == null) None else Some(this)
