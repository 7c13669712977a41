/*
 * Builds a RetrofitApiFactory; the default config lambda leaves the configuration unchanged.
 */
package com.galrotro.api.contract

interface ApiFactoryFactory {

    fun newApiFactory(
        config: ApiFactoryConfig.() -> Unit = {}
    ): RetrofitApiFactory
}
