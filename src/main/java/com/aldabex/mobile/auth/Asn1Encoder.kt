package com.aldabex.mobile.auth

internal object Asn1Encoder {
    /**
     * Appends a DER length: below 128 one byte, otherwise 0x80 plus the count of big-endian length
     * bytes that follow (300 gives 82 01 2C).
     */
    fun writeLength(length: Int, out: ArrayList<Byte>) {
        if (length < 0x80) {
            out.add(length.toByte())
            return
        }
        var byteCount = 0
        var rest = length
        while (rest > 0) {
            byteCount++
            rest = rest ushr 8
        }
        out.add((0x80 or byteCount).toByte())
        for (i in byteCount - 1 downTo 0) {
            out.add((length ushr (8 * i)).toByte())
        }
    }

    /** Tag, DER length and content. */
    fun tlv(tag: Int, content: ByteArray): ByteArray {
        val out = ArrayList<Byte>()
        out.add(tag.toByte())
        writeLength(content.size, out)
        out.addAll(content.asList())
        return out.toByteArray()
    }

    /** An OBJECT IDENTIFIER such as "2.5.4.3", with tag and length. */
    fun oid(dotted: String): ByteArray {
        val arcs = dotted.split('.').map { it.toBigInteger() }
        val body = ArrayList<Byte>()
        val first = arcs[0] * 40.toBigInteger() + arcs[1]
        (listOf(first) + arcs.drop(2)).forEach { arc ->
            // Base 128, high bit set on every byte but the last.
            val groups = ArrayList<Byte>()
            var value = arc
            do {
                groups.add(0, (value.toInt() and 0x7f).toByte())
                value = value.shiftRight(7)
            } while (value.signum() > 0)
            for (i in 0 until groups.size - 1) {
                groups[i] = (groups[i].toInt() or 0x80).toByte()
            }
            body.addAll(groups)
        }
        return tlv(0x06, body.toByteArray())
    }
}
