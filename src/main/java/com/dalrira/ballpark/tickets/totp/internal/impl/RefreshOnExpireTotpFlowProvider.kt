/*
 * Emits an endless stream of time-based one-time codes for a Base32 secret, using the algorithm,
 * length and period from an HmacTotpProvider. Each pass computes the current period step, an HMAC
 * code for that step and the step's validity window, and emits them. It then waits until the
 * window ends or the optional cap elapses, whichever comes first.
 */
package com.dalrira.ballpark.tickets.totp.internal.impl

import com.dalrira.ballpark.tickets.totp.internal.TotpFlowProvider
import com.dalrira.ballpark.tickets.totp.internal.TotpFlowBuilder
import com.dalrira.ballpark.tickets.totp.internal.HmacTotpProviderBuilder
import com.dalrira.ballpark.tickets.totp.internal.TotpResult
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.apache.commons.codec.binary.Base32

class RefreshOnExpireTotpFlowProvider(
    private val provider: HmacTotpProvider,
    private val maxDelaySeconds: Int?,
) : TotpFlowProvider {

    override fun totps(secretKey: String): Flow<TotpResult> = flow {
        while (true) {
            with(provider) {
                val codeDigits = digits

                val decodedKey = Base32().decode(secretKey)

                val currentTime = HmacTotpProviderBuilder.TimeSupplier()
                val currentTimeSeconds = currentTime / 1000
                // Example, with a 30-second period at 65_000 ms: 65 seconds is step 2, so the
                // window runs from 60_000 to 89_999.
                val steps = currentTimeSeconds / periodSeconds
                val startTime = periodSeconds * steps * 1000
                val expireTime = startTime + periodSeconds * 1000 - 1
                val modulus = 10.0.pow(codeDigits.toDouble()).toInt()

                // HMAC over the time step counter, then dynamic truncation to 31 bits
                val counter = ByteBuffer.allocate(8).putLong(steps).array()
                val macAlgorithm = "Hmac$hashAlgorithm"
                val mac = Mac.getInstance(macAlgorithm)
                mac.init(SecretKeySpec(decodedKey, macAlgorithm))
                val hash = mac.doFinal(counter)
                // The low four bits of the last hash byte give an offset from 0 to 15, and the
                // four bytes starting there are read.
                val offset = hash.last().toInt() and 0xf
                val truncated = ByteBuffer.allocate(4)
                for (i in 0 until 4) {
                    truncated.put(i, hash[i + offset])
                }
                // Clearing the top bit keeps the integer non-negative. With 8 digits the modulus
                // is 100_000_000, and padding puts back any leading zeros.
                truncated.put(0, (truncated.get(0).toInt() and 0x7f).toByte())

                val updatedInfo = TotpResult(
                    startTimeMillis = startTime,
                    generatedTimeMillis = currentTime,
                    expireTimeMillis = expireTime,
                    totpDigits = (truncated.int % modulus)
                        .toString()
                        .padStart(codeDigits.toInt(), '0'),
                )

                emit(updatedInfo)

                // The + 1 wakes the loop at the first millisecond of the next window, and a wait
                // of zero or less resumes at once.
                var waitTime = updatedInfo.expireTimeMillis - TotpFlowBuilder.FlowClock() + 1
                // With a 5-second cap, the loop re-emits the same step's code every 5000 ms until
                // the window changes.
                maxDelaySeconds?.let { maxDelay -> waitTime = min(waitTime, maxDelay * 1000L) }
                delay(waitTime)
            }
        }
    }
}
