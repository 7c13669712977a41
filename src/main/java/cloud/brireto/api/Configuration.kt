// Feature-flag SDK: a set of flag configurations, and the JSON bytes it was read from when there are any.
package cloud.brireto.api

import cloud.brireto.ufc.dto.FlagConfig

class Configuration(
    val flags: Map<String, FlagConfig>?,
    val flagConfigJson: ByteArray? = null,
    private val obfuscated: Boolean = false,
) {
    fun getFlag(flagKey: String): FlagConfig? = flags?.get(flagKey)

    fun isConfigObfuscated(): Boolean = obfuscated

    companion object {
        /** The configuration before any has been loaded: no flags. */
        @JvmStatic
        fun emptyConfig(): Configuration = Configuration(emptyMap())
    }
}
