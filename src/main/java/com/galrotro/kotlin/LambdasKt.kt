/*
 * Holds one shared do-nothing function for callers needing an empty callback.
 */
@file:JvmName("LambdasKt")

package com.galrotro.kotlin

val noop: () -> Unit = fun() {}
