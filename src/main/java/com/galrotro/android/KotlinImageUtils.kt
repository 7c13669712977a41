package com.galrotro.android

val imageDimensRegex by lazy {
    "/([0-9]+)x([0-9]+)\\.([A-Za-z0-9]+)".toRegex()
}

/**
 * n = number of digits:
 *
 * 2n => 25-multiple
 * 3n => 50-multiple
 * 4n => 100-multiple
 */
fun Int.toValidPlotMultiple(): Long {
    // The filter drops a minus sign, so -42 counts as two digits; one digit or five or more give
    // 100.
    return when (this.toString().filter { it.isDigit() }.length) {
        2 -> 25L
        3 -> 50L
        else -> 100L
    }
}
