/*
 * Empty final class with no members; both factories in this package take an instance of it when
 * created.
 */
package com.galrotro.android.androidid;

public final class AndroidIdControllerModule {}
