package com.aldabex.mobile.common

internal class HexByteFormatter : (Number) -> String {
    override fun invoke(number: Number): String {
        // Truncates to a byte first: 300 prints "2c" and -1 prints "ff".
        return String.format("%02x", number.toByte())
    }

    companion object {
        val instance = HexByteFormatter()
    }
}
