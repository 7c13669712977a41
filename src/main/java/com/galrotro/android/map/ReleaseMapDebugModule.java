/*
 * Empty final class with no fields or methods; it holds no state or behavior.
 */
package com.galrotro.android.map;

public final class ReleaseMapDebugModule {

}
