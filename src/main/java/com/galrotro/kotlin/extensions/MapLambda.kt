/*
 * Converts a value to another type by cast alone.
 */
package com.galrotro.kotlin.extensions

private class MapLambda<R, T>: (R) -> T {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: R): T {
      // T is erased, so this cast checks nothing at runtime.
      return value as T
    }
}
