/*
 * Static provider that passes the shared Iso8601Formats instance to the module's provideFormatter
 * and casts the result to Iso8601Formatter.Impl; module.getClass() throws on a null module.
 */
package com.galrotro.android.utilities.datetime.iso8601;

import dagger.internal.Provider;

public abstract class Iso8601Module_ProvideFormatterFactory implements Provider<Iso8601Formatter.Impl> {
    public static Iso8601Formatter.Impl provideFormatter(Iso8601Module module) {
        module.getClass();
        Iso8601Formats iso8601Formats = Iso8601Formats.INSTANCE;

        return (Iso8601Formatter.Impl) module.provideFormatter(iso8601Formats);
    }
}
