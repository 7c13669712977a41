/*
 * Binds ApplicationNewsRepository to ApplicationNewsRepositoryImpl in a Metro binding container,
 * and the binding returns the injected implementation unchanged.
 */
package com.galrotro.news.di

import com.galrotro.news.core.repository.ApplicationNewsRepository
import com.galrotro.news.data.repository.ApplicationNewsRepositoryImpl
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
public class NewsApplicationBindingModule {
  @Provides
  public fun provideApplicationNewsRepository(
    repository: ApplicationNewsRepositoryImpl,
  ): ApplicationNewsRepository = repository


    /**
     * Each invoke reads the implementation provider again and passes the result through the
     * module's binding, so that provider decides whether calls share one instance.
     */
    public class ProvideApplicationNewsRepositoryMetroFactory(
      @JvmField public val instance: NewsApplicationBindingModule,
      @JvmField public val repository: dev.zacsweers.metro.Provider<ApplicationNewsRepositoryImpl>,
    ) : dev.zacsweers.metro.Provider<ApplicationNewsRepository> {
      override fun invoke(): ApplicationNewsRepository = instance.provideApplicationNewsRepository(repository())
    }
}
