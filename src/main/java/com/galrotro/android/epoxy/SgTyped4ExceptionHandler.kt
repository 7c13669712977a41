package com.galrotro.android.epoxy

import android.content.Context

/**
 * This [typealias] is technically redundant as you can simply pass function references to the appropriate type having
 * the specified parameters and return type, but it's recommended to use this instead as it explicitly describes the
 * desired API.
 */
typealias SgTyped4ExceptionHandler = (Context?, RuntimeException, Boolean) -> Unit
