// Stand-in for Metro (dev.zacsweers.metro), which no registry here serves: only what the app calls.
package dev.zacsweers.metro.internal

import dev.zacsweers.metro.Provider

/**
 * Wraps a [Provider] so that it is called at most once; the first result is kept and returned to
 * every later reader, from any thread.
 */
public class DoubleCheck<T> private constructor(provider: Provider<T>) : Provider<T>, Lazy<T> {
    @Volatile
    private var provider: Provider<T>? = provider

    @Volatile
    private var instance: Any? = UNINITIALIZED

    override val value: T
        get() {
            val first = instance
            if (first !== UNINITIALIZED) {
                @Suppress("UNCHECKED_CAST")
                return first as T
            }
            return synchronized(this) {
                val second = instance
                if (second !== UNINITIALIZED) {
                    @Suppress("UNCHECKED_CAST")
                    second as T
                } else {
                    val created = checkNotNull(provider).invoke()
                    // A recursive call from inside the provider may already have stored a value.
                    val stored = instance
                    if (stored !== UNINITIALIZED && stored !== created) {
                        throw IllegalStateException(
                            "Scoped provider was invoked recursively returning different results: $stored & $created",
                        )
                    }
                    instance = created
                    provider = null
                    created
                }
            }
        }

    override fun invoke(): T = value

    override fun isInitialized(): Boolean = instance !== UNINITIALIZED

    public companion object {
        private val UNINITIALIZED = Any()

        /** Returns a memoizing provider around [delegate] (or [delegate] itself if it already is one). */
        @JvmStatic
        public fun <T> provider(delegate: Provider<T>): DoubleCheck<T> =
            delegate as? DoubleCheck<T> ?: DoubleCheck(delegate)

        /** Returns a lazy value computed once from [provider]. */
        @JvmStatic
        public fun <T> lazy(provider: Provider<T>): DoubleCheck<T> =
            provider as? DoubleCheck<T> ?: DoubleCheck(provider)
    }
}
