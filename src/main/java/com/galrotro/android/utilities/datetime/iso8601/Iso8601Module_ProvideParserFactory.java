/*
 * Static provider that passes the shared Iso8601Formats instance to the module's provideParser and
 * casts the result to Iso8601Parser.Impl; a null module fails at getClass().
 */
package com.galrotro.android.utilities.datetime.iso8601;

import dagger.internal.Provider;

public abstract class Iso8601Module_ProvideParserFactory implements Provider<Iso8601Parser.Impl> {
    public static Iso8601Parser.Impl provideParser(Iso8601Module module) {
        module.getClass();
        Iso8601Formats iso8601Formats = Iso8601Formats.INSTANCE;

        return (Iso8601Parser.Impl) module.provideParser(iso8601Formats);
    }
}
