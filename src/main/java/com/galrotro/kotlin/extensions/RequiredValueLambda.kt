/*
 * Unwraps a nullable value or fails.
 */
package com.galrotro.kotlin.extensions

private class RequiredValueLambda<T : Any>: (T?) -> T {
    override operator fun invoke(value: T?): T {
      // A null input throws IllegalArgumentException.
      return value ?: throw IllegalArgumentException("Required value was null.".toString())
    }
}
