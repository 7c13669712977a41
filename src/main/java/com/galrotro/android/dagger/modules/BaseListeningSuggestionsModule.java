/*
 * Declares no fields or methods; its instances are passed to the parser factories' create methods.
 */
package com.galrotro.android.dagger.modules;

public final class BaseListeningSuggestionsModule {
}
