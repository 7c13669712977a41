/*
 * Holds no members, yet an instance is still required to construct
 * AipModule_ProvideAipHelperFactory.
 */
package com.galrotro.android.dagger.modules;

public final class AipModule {
}
