// Feature-flag SDK: holds the client's current configuration, one store per namespace; offline it keeps it in memory only.
package cloud.brireto.android

import android.app.Application
import cloud.brireto.api.Configuration
import java.util.Optional
import java.util.concurrent.CompletableFuture

class ConfigurationStore(
    application: Application,
    private val namespace: String,
) {
    @Volatile
    private var configuration: Configuration = Configuration.emptyConfig()

    /** Set once a configuration has been saved; the empty starting configuration is not cached. */
    @Volatile
    private var cached: Configuration? = null

    fun getConfiguration(): Configuration = configuration

    fun saveConfiguration(configuration: Configuration) {
        this.configuration = configuration
        cached = configuration
    }

    /** Completes with the last saved configuration, or empty on a cache miss. */
    fun loadConfigFromCache(): CompletableFuture<Optional<Configuration>> =
        CompletableFuture.completedFuture(Optional.ofNullable(cached))
}
