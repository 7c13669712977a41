package com.galrotro.android.view.paymentcard.ui.internal

/**
 * The Luhn (mod 10) checksum that card numbers carry in their last digit.
 */
object Luhn {
    /**
     * True when [number], a string of digits, passes the checksum: from the rightmost digit,
     * every second digit is doubled (subtracting 9 when that exceeds 9) and the total is a
     * multiple of 10. A non-digit character fails the check.
     */
    fun check(number: String): Boolean {
        var sum = 0
        var double = false
        for (i in number.length - 1 downTo 0) {
            var digit = number[i].digitToIntOrNull() ?: return false
            if (double) {
                digit *= 2
                if (digit > 9) digit -= 9
            }
            sum += digit
            double = !double
        }
        return sum % 10 == 0
    }
}
