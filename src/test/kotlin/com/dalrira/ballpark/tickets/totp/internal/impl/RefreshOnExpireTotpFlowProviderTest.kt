/*
 * Checks the first value of the TOTP flow against a code computed here by hand. The period start
 * is the generated time rounded down to a 30 s step, so 65,000 ms gives step 2, start 60,000 and
 * expiry 89,999. The digits come from HMAC-SHA512 over the step as an 8-byte big-endian counter.
 */
package com.dalrira.ballpark.tickets.totp.internal.impl

import com.dalrira.ballpark.tickets.totp.internal.HashAlgorithm
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.commons.codec.binary.Base32
import org.junit.Assert.assertEquals
import org.junit.Test

class RefreshOnExpireTotpFlowProviderTest {

    /** The first code is the 8-digit HMAC-SHA512 TOTP (RFC 6238) of the 30 s period it was made in. */
    @Test
    fun firstCodeIsTheRfc6238CodeOfItsPeriod() = runBlocking {
        val seed = "1234567890".repeat(7).take(64).toByteArray()
        val provider = RefreshOnExpireTotpFlowProvider(HmacTotpProvider(HashAlgorithm.SHA512, 8, 30), null)

        // The provider takes its key as Base32 text, so the raw seed is encoded before the call.
        val result = provider.totps(Base32().encodeToString(seed)).first()

        val step = result.generatedTimeMillis / 1000 / 30
        assertEquals(step * 30_000, result.startTimeMillis)
        assertEquals(result.startTimeMillis + 29_999, result.expireTimeMillis)
        val hash = Mac.getInstance("HmacSHA512").run {
            init(SecretKeySpec(seed, "HmacSHA512"))
            doFinal(ByteBuffer.allocate(8).putLong(step).array())
        }
        // The low four bits of the last hash byte give an offset; four bytes read there, with the
        // sign bit cleared, form the number.
        val binary = ByteBuffer.wrap(hash, hash.last().toInt() and 0xf, 4).int and 0x7fffffff
        // Keeping the last eight digits and zero-padding gives the code, so 1234 would read
        // 00001234.
        assertEquals(String.format("%08d", binary % 100_000_000), result.totpDigits)
    }
}
