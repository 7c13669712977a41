/*
 * Supplies a version string through a single get() method.
 */
package com.galrotro.domain.common.constraint

interface IterableSdkVersionProvider {
	fun get(): String
}
