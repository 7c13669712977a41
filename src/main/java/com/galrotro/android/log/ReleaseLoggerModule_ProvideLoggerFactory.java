/*
 * Abstract, raw-typed Provider that declares no members, so it builds no value itself.
 */
package com.galrotro.android.log;

import dagger.internal.Provider;

public abstract class ReleaseLoggerModule_ProvideLoggerFactory implements Provider {
}
