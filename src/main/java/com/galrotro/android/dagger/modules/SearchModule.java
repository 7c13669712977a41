/*
 * Declares no members; its instances are handed to the search controller factory's create method.
 */
package com.galrotro.android.dagger.modules;

public final class SearchModule {
}
