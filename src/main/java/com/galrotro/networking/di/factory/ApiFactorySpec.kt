/*
 * A sealed marker for factory specs; ConfiguredApiFactory casts it to RetrofitApiFactorySpec.
 */
package com.galrotro.networking.di.factory

public sealed interface ApiFactorySpec
