/*
 * Declares a final public class with no members, no constructor parameters and no state.
 */
package com.galrotro.android.rx

public class RxAsyncInitializer
