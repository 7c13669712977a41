/*
 * Declares no fields or methods, so any instance of it carries no state.
 */
package com.galrotro.android.dagger.modules;

public final class ListeningSuggestionsModule {
}
