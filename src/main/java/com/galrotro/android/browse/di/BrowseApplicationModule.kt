/*
 * Binds five browse interfaces to their concrete implementations, and each provide method just
 * returns the injected instance. Each nested MetroFactory pairs a module instance with a provider
 * for the concrete type. Its invoke() pulls a value from that provider and passes it through the
 * matching provide method. SingleIn(ApplicationScope) makes the graph reuse one bound instance per
 * application scope, so every consumer of an interface sees the same in-memory state. The
 * factories do no caching of their own, so every invoke() calls the provider and the provide
 * method again.
 */
package com.galrotro.android.browse.di

import dev.zacsweers.metro.Provider
import com.galrotro.android.browse.core.repository.BrowseBannerDismissalPersistence
import com.galrotro.android.browse.core.repository.BrowseCityLocationRepository
import com.galrotro.android.browse.core.repository.BrowseDateFilterRepository
import com.galrotro.android.browse.core.repository.BrowseFeedCache
import com.galrotro.android.browse.core.repository.ResolvedCountryRepository
import com.galrotro.android.browse.data.repository.InMemoryBrowseCityLocationRepository
import com.galrotro.android.browse.data.repository.InMemoryBrowseDateFilterRepository
import com.galrotro.android.browse.data.repository.InMemoryBrowseFeedCache
import com.galrotro.android.browse.data.repository.InMemoryResolvedCountryRepository
import com.galrotro.android.browse.data.repository.SharedPreferencesBrowseBannerDismissalPersistence
import com.galrotro.android.di.application.ApplicationScope

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

/**
 * Contributed to ApplicationScope, so these bindings join the application graph without being
 * listed there.
 */
@BindingContainer
@ContributesTo(ApplicationScope::class)
public class BrowseApplicationModule {
  /**
   * Interface binding [InMemoryBrowseFeedCache] as implementation for [BrowseFeedCache] interface.
   *
   * @param cache Implementation instance marked with [SingleIn] annotation
   * @return Injected implementation instance
   */
  @Provides
  @SingleIn(ApplicationScope::class)
  public fun provideBrowseFeedCache(cache: InMemoryBrowseFeedCache): BrowseFeedCache = cache

  /**
   * Interface binding [SharedPreferencesBrowseBannerDismissalPersistence] for [BrowseBannerDismissalPersistence].
   */
  @Provides
  @SingleIn(ApplicationScope::class)
  public fun provideBrowseBannerDismissalPersistence(
    persistence: SharedPreferencesBrowseBannerDismissalPersistence,
  ): BrowseBannerDismissalPersistence = persistence

  /**
   * Interface binding [InMemoryBrowseDateFilterRepository] for [BrowseDateFilterRepository].
   */
  @Provides
  @SingleIn(ApplicationScope::class)
  public fun provideBrowseDateFilterRepository(
    repository: InMemoryBrowseDateFilterRepository,
  ): BrowseDateFilterRepository = repository

  /**
   * Interface binding [InMemoryResolvedCountryRepository] for [ResolvedCountryRepository].
   */
  @Provides
  @SingleIn(ApplicationScope::class)
  public fun provideResolvedCountryRepository(
    repository: InMemoryResolvedCountryRepository,
  ): ResolvedCountryRepository = repository

  /**
   * Binds InMemoryBrowseCityLocationRepository as the application-scoped
   * BrowseCityLocationRepository, in the same way as the bindings above.
   */
  @Provides
  @SingleIn(ApplicationScope::class)
  public fun provideBrowseCityLocationRepository(
    repository: InMemoryBrowseCityLocationRepository,
  ): BrowseCityLocationRepository = repository

  /**
   * Factory for provideBrowseFeedCache: invoke() resolves the cache provider first, then hands the
   * result to the module method.
   */
  public class ProvideBrowseFeedCacheMetroFactory(
    @JvmField public val instance: BrowseApplicationModule,
    @JvmField public val cache: Provider<InMemoryBrowseFeedCache>,
  ) : Provider<BrowseFeedCache> {
    override fun invoke(): BrowseFeedCache = instance.provideBrowseFeedCache(cache())
  }

  /**
   * Factory for provideBrowseBannerDismissalPersistence, which resolves the SharedPreferences
   * implementation on each invoke().
   */
  public class ProvideBrowseBannerDismissalPersistenceMetroFactory(
    @JvmField public val instance: BrowseApplicationModule,
    @JvmField public val persistence: Provider<SharedPreferencesBrowseBannerDismissalPersistence>,
  ) : Provider<BrowseBannerDismissalPersistence> {
    override fun invoke(): BrowseBannerDismissalPersistence = instance.provideBrowseBannerDismissalPersistence(persistence())
  }

  /**
   * Factory for provideBrowseDateFilterRepository, which resolves the in-memory repository on each
   * invoke().
   */
  public class ProvideBrowseDateFilterRepositoryMetroFactory(
    @JvmField public val instance: BrowseApplicationModule,
    @JvmField public val repository: Provider<InMemoryBrowseDateFilterRepository>,
  ) : Provider<BrowseDateFilterRepository> {
    override fun invoke(): BrowseDateFilterRepository = instance.provideBrowseDateFilterRepository(repository())
  }

  /**
   * Factory for provideResolvedCountryRepository, which resolves the in-memory repository on each
   * invoke().
   */
  public class ProvideResolvedCountryRepositoryMetroFactory(
    @JvmField public val instance: BrowseApplicationModule,
    @JvmField public val repository: Provider<InMemoryResolvedCountryRepository>,
  ) : Provider<ResolvedCountryRepository> {
    override fun invoke(): ResolvedCountryRepository = instance.provideResolvedCountryRepository(repository())
  }

  /**
   * Factory for provideBrowseCityLocationRepository, which resolves the in-memory repository on
   * each invoke().
   */
  public class ProvideBrowseCityLocationRepositoryMetroFactory(
    @JvmField public val instance: BrowseApplicationModule,
    @JvmField public val repository: Provider<InMemoryBrowseCityLocationRepository>,
  ) : Provider<BrowseCityLocationRepository> {
    override fun invoke(): BrowseCityLocationRepository = instance.provideBrowseCityLocationRepository(repository())
  }
}
