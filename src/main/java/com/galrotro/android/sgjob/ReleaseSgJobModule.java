/*
 * Stateless marker passed as the module argument to the release factories.
 */
package com.galrotro.android.sgjob;

public final class ReleaseSgJobModule {
}
