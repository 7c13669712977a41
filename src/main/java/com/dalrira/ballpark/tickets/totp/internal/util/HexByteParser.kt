/*
 * Parses hex text to a Byte, keeping only the low eight bits, so "ff" gives -1.
 */
package com.dalrira.ballpark.tickets.totp.internal.util

internal object HexByteParser : (String) -> Byte {

    override fun invoke(string: String): Byte {
        return string.toInt(radix = 16).toByte()
    }
}
