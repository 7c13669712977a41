package com.galrotro.android.log

import com.galrotro.android.contract.Logger

/**
 * The logger that API-side classes are given: [name] is the class it is made for, and every line
 * goes to the wrapped [logger] as it is.
 */
class ApiLogLogger(
    val name: String,
    val logger: Logger,
) : Logger by logger
