/*
 * Declares RxBinderModule, an empty class with no members or constructor parameters.
 */
package com.galrotro.android.rx.binder

class RxBinderModule
