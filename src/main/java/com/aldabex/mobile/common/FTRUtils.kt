/*
 * Static helpers for null-or-empty checks, IPv4 int-to-text conversion, comma joining, lowercase
 * hex encoding and string hashing; hash passes its digest through bytesToHexString, which reads
 * HEX_CHAR_TABLE.
 */
package com.aldabex.mobile.common

import org.json.JSONArray
import java.net.InetAddress
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale

abstract class FTRUtils {
    companion object {

        fun JSONArray?.isEmpty(): Boolean = this == null || this.length() == 0
        fun isEmpty(array: Array<*>?)   = when {
            array == null || array.isEmpty() -> true
            else ->  false
        }
        fun isEmpty(strVal: String?): Boolean {
            return strVal == null || strVal.isEmpty()
        }
        fun isEmpty(collection : Collection<*>?): Boolean {
            return collection == null || collection.isEmpty()
        }

        fun ipIntToString(value: Int): String? {
            val p1: Byte = (value and 0xFF).toByte()
            val p2: Byte = (value shr 8 and 0xFF).toByte()
            val p3: Byte = (value shr 16 and 0xFF).toByte()
            val p4: Byte = (value shr 24 and 0xFF).toByte()

            var res: String? = null
            try {
                res = InetAddress.getByAddress(byteArrayOf(p1, p2, p3, p4)).hostAddress
            } catch (e: Exception) {
            }
            return res
        }

        /**
         * Null entries are appended as the text null, so ["a", null] gives "a,null"; no separator
         * comes before the first entry.
         */
        fun join(array: Array<String?>): String {
            if (array.isEmpty()) {
                return "";
            }
            val sb =  StringBuilder().append(array[0]);
            for (i in 1 until array.size) {
                if (sb != null) {
                    sb.append(',').append(array[i]);
                }
            }
            return sb.toString();
        }

        fun bytesToHexString(bytes: ByteArray?): String? {
            if (bytes == null) {
                return null
            }

            val sb = StringBuilder(bytes.size shl 1)

            for (b in bytes) {
                // Infix calls evaluate left to right, so the high nibble is masked and then
                // shifted: byte 0xAB gives 'a' then 'b'. Masking also drops the sign extension of
                // negative bytes.
                sb.append(Char(HEX_CHAR_TABLE[b.toInt() and 0xf0 ushr 4].toUShort()))
                    .append(Char(HEX_CHAR_TABLE[b.toInt() and 0x0f].toUShort()))
            }

            return sb.toString()
        }

        /**
         * Index i holds the ASCII code of the lowercase hex digit for i.
         */
        val HEX_CHAR_TABLE = byteArrayOf(
            '0'.code.toByte(), '1'.code.toByte(),
            '2'.code.toByte(), '3'.code.toByte(),
            '4'.code.toByte(), '5'.code.toByte(),
            '6'.code.toByte(), '7'.code.toByte(),
            '8'.code.toByte(), '9'.code.toByte(),
            'a'.code.toByte(), 'b'.code.toByte(),
            'c'.code.toByte(), 'd'.code.toByte(),
            'e'.code.toByte(), 'f'.code.toByte()
        )

        fun getSHA1Hash(inData: String) = hash(inData, "SHA-1")

        /**
         * Produces "3.0.1(2)"; the ENGLISH locale keeps the digit formatting fixed.
         */
        fun getSdkVersion() = String.format(
            Locale.ENGLISH, "%s(%d)", "3.0.1", 2)

        /**
         * Hashes the UTF-8 bytes of input and returns lowercase hex twice the digest length, or
         * null if the algorithm is unknown or anything else throws.
         */
        fun hash(input: String, algorithm: String) = try {
            MessageDigest
                .getInstance(algorithm)
                .apply {
                    input.toByteArray(Charset.forName("UTF-8")).also { update(it, 0, it.size) }
                }
                .digest()
                .run { bytesToHexString(this) }
        } catch (e: Throwable) {
            null
        }
    }
}
