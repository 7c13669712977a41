/*
 * Declares a Dagger Factory that supplies an ApplicationNewsRepository through get, with a
 * companion object that has no members.
 */
package com.galrotro.news.di

import com.galrotro.news.core.repository.ApplicationNewsRepository
import dagger.internal.Factory

class NewsApplicationBindingModule_ProvideApplicationNewsRepositoryFactory : Factory<ApplicationNewsRepository> {
    override fun get(): ApplicationNewsRepository = TODO()

    companion object
}
