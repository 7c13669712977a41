/*
 * Empty abstract Dagger provider type that declares no members of its own.
 */
package com.galrotro.android.location.canadianuserpricingoption;

import dagger.internal.Provider;

public abstract class CanadianUserPricingOptionModule_ProvideCanadianUserPricingOptionInitializerFactory implements Provider {
}
