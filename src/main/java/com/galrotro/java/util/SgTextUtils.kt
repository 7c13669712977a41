/*
 * Declares an empty class with no members, with the unused warning suppressed.
 */
package com.galrotro.java.util

@Suppress("unused")
class SgTextUtils
