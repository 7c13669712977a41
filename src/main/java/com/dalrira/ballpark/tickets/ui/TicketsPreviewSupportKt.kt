/*
 * Supplies canned ticket data without any network access. Each embedded literal is Base64 text of
 * gzip-compressed content. gunzip unpacks it to a UTF-8 string, and the provider then
 * Base64-encodes that string's bytes again, so callers receive Base64 of the uncompressed text
 * rather than of the gzip stream. previewTicketsIdentifier parses the same literal that
 * fetchTickets uses, so the identifier is derived from the tickets payload itself. Every call
 * repeats the decoding, and nothing is cached.
 */
package com.dalrira.ballpark.tickets.ui

import com.dalrira.ballpark.tickets.MLBNetworkDataProvider
import com.dalrira.ballpark.tickets.domain.TicketsResponse

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.Base64
import java.util.zip.GZIPInputStream

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json

/**
 * One shared stateless provider, so repeated calls return equal payloads.
 */
internal val previewMLBNetworkDataProvider = object : MLBNetworkDataProvider {

    override fun fetchTickets(): Flow<Result<EncodedPayload>> {
        // Decoding and unpacking run when fetchTickets is called, not when the flow is collected,
        // so a malformed literal throws here instead of producing Result.failure.
        val compressed = Base64.getDecoder().decode(
            "H4sIAMJbWWQCA+2YW2/iRhTH3/spRu5rjPGFq4QUB2gUKWGziZMqW63QeHxgp3g83vE4CQr57j1jciHLvlRtX+ggBbDPmXP7Hazo/+TAPRTaGT45SyrgcuUMnW7XD4K2c+RornPAG1eQkWv5SI7JHS1WABXaMqiY4qXmskAP47wuje9pfDE1Zqoh4QJMYN18OkE7CN12xw2CxI+GfnfYib40SQR8kYXxiAUozqg3g4f5nVSr96iTOJnOkzMM/Xzk0Ae6ToAKE5tnaPXDCF0L2qS55ApzmxJLxQVV6wlVq7HMpULjr+3mhcbqfmkM53Ip8f43rctq6HlcLFsiTytNNWctJoWHV66QKc/Bk6LyUkWLjBdLj9Eyx7OVd3mWuDHT/B5cE9ClrJN2WeC7bZp13YiyhZsuBuAO6KDfS8MwDYLMdPFNCvjYRdR77+J90D/rwg+DKOr/m13M7u4+dOFD2omCRc9lQWfhRsB8t5+1F25Aw0UHos5gkfVNF7g8Nby1EIZ++GMP5FrTjNfCeX42sNkKdOUM/3g50UX3/cWrGC3wmDZRZp+S+fU4ns2mE7RQxqDC887tdHZjFi2XjG6X8MmpgL1+zWkK+XYx72leN4shK31qKsM6lHzY9XJ33ajSa+NTAdW7TrObi5Pp1Y5ntx02TcGjhiKDbEI1bTp7PTHhVZnT9ZkGQfydg7fmk/jkXCq08LKqBckMW1JxTbBEfUTyHRuThWkNdK0IzrLkFUN4BHKOjhX+ODNJgNeVkBnBXCUG4gXjGc/qQpNaEywIwxHQ2zRABF0WlNCcf69pi9xoAgUXGJsIbr4gVU7FEfle84oUODdVZwQeQTGum2mTOs+pYHIb2TjxiptMTUheojMBioULrEluG8BUukUmJiStNRCuaqxk2zcviIJSwTczSIVDwBv3Mq9LswRYDnZKkDsQxvP8dVrYUE0W9ZJTTQpTECmpwotatcj0kUGpoTYjxRlIxijgohBWlxyfTeYEdlEqyTN8/OEUzaQwKavzkpq+iVwsOOOU4IMOlLEKmZsyqBkQx3FUL3OtRQvX5efUgz3qgaV+8NTDPeqhpX7w1KM96pGlfvDUO3vUO5b6wVPv7lHvWuoHT723R71nqR889f4e9b6lfvDUB3vUB5b64VD/euSkVDGZNeKVwFrp0qA+TibjUUWLLJWPm5NxMkrONsnJbBSfjH03jsfjCb42yfV4FF/5UWeTXP0+8vF6OvJDdExG8eTmPNkkl8ZhvEmmt6PBIAo31xfJ6OLCCKPbHTOq6qckTs5mp0PyIThxm/8ucIEUaHSjKTOXL2rY6yG8tZBKGIXK+XzVqKKMyXqr5G7lxCCMOt1ef+BuI4Cg3Cx583ncvBtpEC1142/e36S74kUny9b4jbMTylZLheGzRs/darJnF/GpUeA4LifcqHxHgHx4ePhBgNwKf0ZypLgWuvJSmiM5tfKCdtD2ivXa/M3Tt0S3PDOCHajWn+XS/BYRvPxHWQLvFAojMM+Txm3+3lXlxcm5R3W+UwAmnBtttCXKyMh8r2P1rWJpn4BWsbTUrWJpqVvF0lK3iqWlbhVLS90qlpa6VSwtdatYWur/N8WyUcX+hmR5Ofkt8ntWtvzPZcuvz7/8BfmYPjrjKwAA"
        )
        // The flow emits exactly one successful Result and then completes.
        return flowOf(
            Result.success(
                EncodedPayload(Base64.getEncoder().encode(gunzip(compressed).toByteArray(Charsets.UTF_8))),
            )
        )
    }

    override suspend fun fetchTicketBack(
        id: String,
        token: String,
    ): Result<EncodedPayload> {
        // This uses the same pipeline as fetchTickets with a separate literal, but the result is
        // returned directly instead of inside a flow, and any decoding error propagates as an
        // exception from this suspend call.
        val compressed = Base64.getDecoder().decode(
            "H4sIAAAAAAAAAI1YTW8cNxK951cUdIkE9E7swJtFlNNYUBwh8tiQtVgE0R443ZxpWmyylx8zmQ3y3/dVkT3TsuVkL7LEJotVr169Kvr3r4jOkmkfdXqt2sezS/oVK0S/y098s2qtLZbPll0XdIxnzfRlp2zW/OXlt/94ScuddlmT31DqNS0HHUyr4oNb6T394sNjQ6tf6OWLF9++OBMDfzRfuOd9752mVR7WOjxz2fl3r767oFff//1vr158//IvbN3rMERSrqMr7zqTjHfPBfDmenV9t7yl1bv7m6vrS3qjBk3J4EfM64+6TZQ8tb1yW017k3qfEzkP1PSC3vsIuzttD1iioDfZdZF8IP1bOREXdN+bSAVkapXDUVpr7B2tanVHZkPWx9RQTN5qx4c7HVPwB909PYzfFM7tfKvWVpOFBy5qCXBQBzaaELFxKrFZJ6mIsEmdiW3QHD9n6O3ta1p2O+X49re6M6qh28X7BZ0/nOHbw9kFrQ8w5Tpk0W3FzJgD4sFlIxKrGRBerX713mIrnfPSw9k/ow6wwa5rurJ5DZextNNRzgSz7RHsBGSBjN1S7kCjD5OXn9/a8LUc/qOWr1P826AcR8xOz9BiWNg6I9QNJkY2DAucHMkqX8jO0ib4ge5V2OLUj0bbjjbYxJ+DVtG7BmC2NncMRgsmZRzutB4Y5WEMfoQNubzEu6AH9+DmiePs1LTDnWq+22kEG2G0QXx+8MJPOscNCfmPIMRe6zEm9ajxxxYsU3t1iBccgcdlAc4MqLTWKMtrKahOMBt9BNgTwvq3kSuX9sEkJJUjiNqlCePi8Re8xUHklrmksOwc7mTXgd1EhB5/7Iy34FwUyH7U4IKyDX1IWOPtt+CrJav2UhhBbzN2c6wFqLvlzYqufrq++vmS7rKFmWkLw80stWV/OR3bXnfZ8kdEsEWtlhLnPGPhZO0DELCWowAezA9Y2O/3i8GuFwBuQTcFADZBTgQHmwCrxsbOwyyDgMxsBb7CnLU+gAAcvjcFQ1TxQTBNJmXxWTkpsVOgckXzhJxDjhXgpIzDvTUE/MJFfooCEhP0YPIwnbRAU4ye9sAZ1IKBx5y6nQqHQmnkn8m/9rsiEjG3/dOajRTBEdtVPz6rH+aiYgEETvdl+YOyFfEPKGrmQKdHFdIATn0mV1vvGXeoI1NerPNe0wKZUJBnS5BOXn6+7I9pLFJRCr0UJh/YKGNzOLaeqkXIFhPCpNPFfJuIEhueAwbT+DRZnmpCWA4+SyP4VPaZt/9a3q1uVm8ui4aoGPPAdcr39Wb4BkSK2m44n3swmP/lT1ohB9Bo/FoVGqFCedh/yY9YYyXmPRFC2pDC8WDio2DVcVfhw63pADkqq4qxoAkrayC3xhFobK9FJnzb5iBSDkAZDt9Ql4MoD/5El4v6P5k1oZpiTtcCmyzPNXBdkIAAD4YLq54SF3HEuI8ZFBQsg99L3a4DVNvBtyQisAlqy4SRloCC2zTzvSqJnCOGKA7ikiHONsgFnD1Rwb1BQlslxYM7izLGEQqvEhBsBLWy2qv/qtD5LD6MHmqYoJ1gJ1IwbDKS1KKZo6HD9gQwR6dgD50pkt4Jy0vXyEGMKujDs4nHtSWJTZHJiVmN/PZus2FyTyoMJS8tivO1odfHJL5VH1lDtdpivpqWIQrcddjRhm5cu2i+2NUb6cP8daXTXkax29urphCx3v78HexrhW+22YgIM7xoSMIdg7uCeKIQkzXcCvD7lvOL/EmcDIIeRouhpqoHcsn6g3ZnbTFmD80Ro68jJomjJ8uj3VIPKPfCP5mDpmYNQKAJKIgjP85PnO20Sv2FdFoG7oA6GtRW+hOfLfzAHMbdJ2YrQi4iKkUp9BLWqDKD8RYZWrildgw61QwXmVnC6+JPibZQGIiUkerJsMHhzCZN4wq6kDeOLGoUr4HDU2Nf0BUCYLUuRic0AJTfy+AHI/MLmvmECEXfYBpUdWASpcMtTxwqjjttK9PrxMDJRAnrXoHdLDQArYrfnOqeG+AsCOxk+eXqwNZiW04w7mu1xZnWwtQkRyUV0iW403wBg5WnOPhHBpPH4ho7cjCPBHmYZrwj9HN92xR4MB6HPJbeXWU0SGaHsjj2h2h4hpnaIbeDaWvpZ2bEDHoaOIJnl2faCHGxmMTSbPDCQFQayc3b9+/u7per+0t6fZjmmFknbirIojN/nQIRm0s6VxcAXPSdnwE91xHTBFOii9BtidGUd0JdqtPLAWtAfShjBsaHfGI2x7PvDUoCFmTwjqfpetYjmmeaRCO2Vdv67BAUHjltMGOSg6NpE7p4g1my07wTVvAPHknB87xdx7/Cjbl7SAnUxU2ZFR/rQ0TecTenvdCOH+h8fXFq8aY8SfBWszmynIkoSV1bzvZ4kNdKnLUQ1g9oS+Ihq36sffw4zXx67w+yet5efNIBdobfjjzkytL/LfTP7rtmfsOzeNr4p8I9l2ouB1Ho1mO7fl60m6rYzfTuqjpedL4SrFe78jbLLvAbFllF6gUn2Tw92ep4No1VGMdHrJeMMp2/FtvfIE7hNP50MoNYgykC0ziYxuoNunh5GMpDyJXZ4vM8cbPPa9w9ZUzFytTyThYhCl51reJ3eNJoSPLb2PuE8V+NfSXm5FX0WV6XrQ/SXfiNxqLHdHRV90Qkjv7UGiuvUHnIzJn9dM4qdcLYAtKhtHJ0btvt4YNsACVGnTIk8bh/NsU9fRYe35bqON8cFvV/TvDz31/98T9rnVcDBhIAAA=="
        )
        // Re-encoding turns the unpacked text back into Base64 bytes. A text of n UTF-8 bytes
        // yields 4 * ceil(n / 3) bytes, so 10 bytes become 16.
        return Result.success(
            EncodedPayload(Base64.getEncoder().encode(gunzip(compressed).toByteArray(Charsets.UTF_8))),
        )
    }
}

/**
 * Inflates a complete gzip stream held in memory and returns its contents decoded as UTF-8. Input
 * without a valid gzip header, or input that is truncated, makes the stream throw an IOException,
 * which is not caught here.
 */
internal fun gunzip(bytes: ByteArray): String {
    // The chain turns bytes into inflated bytes and then into characters. The charset is fixed, so
    // the result does not depend on the platform default.
    val reader = InputStreamReader(GZIPInputStream(ByteArrayInputStream(bytes)), Charsets.UTF_8)
    // use closes the BufferedReader and, through it, the wrapped reader and streams, even when
    // reading throws. The 8192-character buffer only affects how reads are batched.
    return BufferedReader(reader, 8192).use {
        // readText gathers the whole inflated text into one String, so memory grows with the
        // unpacked size. An empty payload gives an empty string.
        it.readText()
    }
}

/**
 * Decodes the identical literal that fetchTickets uses and takes its ids from the parsed event.
 */
internal fun previewTicketsIdentifier(): PreviewTicketsIdentifier {
    val string = "H4sIAMJbWWQCA+2YW2/iRhTH3/spRu5rjPGFq4QUB2gUKWGziZMqW63QeHxgp3g83vE4CQr57j1jciHLvlRtX+ggBbDPmXP7Hazo/+TAPRTaGT45SyrgcuUMnW7XD4K2c+RornPAG1eQkWv5SI7JHS1WABXaMqiY4qXmskAP47wuje9pfDE1Zqoh4QJMYN18OkE7CN12xw2CxI+GfnfYib40SQR8kYXxiAUozqg3g4f5nVSr96iTOJnOkzMM/Xzk0Ae6ToAKE5tnaPXDCF0L2qS55ApzmxJLxQVV6wlVq7HMpULjr+3mhcbqfmkM53Ip8f43rctq6HlcLFsiTytNNWctJoWHV66QKc/Bk6LyUkWLjBdLj9Eyx7OVd3mWuDHT/B5cE9ClrJN2WeC7bZp13YiyhZsuBuAO6KDfS8MwDYLMdPFNCvjYRdR77+J90D/rwg+DKOr/m13M7u4+dOFD2omCRc9lQWfhRsB8t5+1F25Aw0UHos5gkfVNF7g8Nby1EIZ++GMP5FrTjNfCeX42sNkKdOUM/3g50UX3/cWrGC3wmDZRZp+S+fU4ns2mE7RQxqDC887tdHZjFi2XjG6X8MmpgL1+zWkK+XYx72leN4shK31qKsM6lHzY9XJ33ajSa+NTAdW7TrObi5Pp1Y5ntx02TcGjhiKDbEI1bTp7PTHhVZnT9ZkGQfydg7fmk/jkXCq08LKqBckMW1JxTbBEfUTyHRuThWkNdK0IzrLkFUN4BHKOjhX+ODNJgNeVkBnBXCUG4gXjGc/qQpNaEywIwxHQ2zRABF0WlNCcf69pi9xoAgUXGJsIbr4gVU7FEfle84oUODdVZwQeQTGum2mTOs+pYHIb2TjxiptMTUheojMBioULrEluG8BUukUmJiStNRCuaqxk2zcviIJSwTczSIVDwBv3Mq9LswRYDnZKkDsQxvP8dVrYUE0W9ZJTTQpTECmpwotatcj0kUGpoTYjxRlIxijgohBWlxyfTeYEdlEqyTN8/OEUzaQwKavzkpq+iVwsOOOU4IMOlLEKmZsyqBkQx3FUL3OtRQvX5efUgz3qgaV+8NTDPeqhpX7w1KM96pGlfvDUO3vUO5b6wVPv7lHvWuoHT723R71nqR889f4e9b6lfvDUB3vUB5b64VD/euSkVDGZNeKVwFrp0qA+TibjUUWLLJWPm5NxMkrONsnJbBSfjH03jsfjCb42yfV4FF/5UWeTXP0+8vF6OvJDdExG8eTmPNkkl8ZhvEmmt6PBIAo31xfJ6OLCCKPbHTOq6qckTs5mp0PyIThxm/8ucIEUaHSjKTOXL2rY6yG8tZBKGIXK+XzVqKKMyXqr5G7lxCCMOt1ef+BuI4Cg3Cx583ncvBtpEC1142/e36S74kUny9b4jbMTylZLheGzRs/darJnF/GpUeA4LifcqHxHgHx4ePhBgNwKf0ZypLgWuvJSmiM5tfKCdtD2ivXa/M3Tt0S3PDOCHajWn+XS/BYRvPxHWQLvFAojMM+Txm3+3lXlxcm5R3W+UwAmnBtttCXKyMh8r2P1rWJpn4BWsbTUrWJpqVvF0lK3iqWlbhVLS90qlpa6VSwtdatYWur/N8WyUcX+hmR5Ofkt8ntWtvzPZcuvz7/8BfmYPjrjKwAA"
    // This uses the default Json configuration, so any key that TicketsResponse does not declare
    // makes decoding throw a SerializationException.
    val json = Json
    val deserializer = TicketsResponse.serializer()
    // There is no Base64 re-encoding here, unlike in the provider, because the unpacked JSON text
    // is parsed directly.
    val raw = gunzip(Base64.getDecoder().decode(string))
    val response = json.decodeFromString(deserializer, raw)
    // The !! turns a missing event into a NullPointerException, so this function requires a
    // payload whose event is present.
    val event = response.event!!
    val team = event.homeTeam
    // gamePk becomes eventId, and the home team's id becomes teamId.
    return PreviewTicketsIdentifier(event.gamePk, team.id)
}
