/*
 * Abstract, memberless class whose only content is the raw dagger Provider interface.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.Provider;

public abstract class ReleaseCrashReporterModule_ProvideCrashReporterFactory implements Provider {}
