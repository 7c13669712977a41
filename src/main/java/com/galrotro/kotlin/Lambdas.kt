/*
 * Declares one shared lambda that takes no arguments, does nothing and returns Unit.
 */
package com.galrotro.kotlin

val noop = {}
