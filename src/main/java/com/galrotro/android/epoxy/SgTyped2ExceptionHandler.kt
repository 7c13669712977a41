/*
 * Names a function type that takes a nullable Context, a RuntimeException and a Boolean, and
 * returns Unit.
 */
package com.galrotro.android.epoxy

import android.content.Context

typealias SgTyped2ExceptionHandler = (Context?, RuntimeException, Boolean) -> Unit
