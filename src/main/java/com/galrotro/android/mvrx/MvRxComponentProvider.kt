/*
 * Lets an activity expose the component that view-model factories fetch.
 */
package com.galrotro.android.mvrx

interface MvRxComponentProvider<out T : Any> {
    fun provideMvRxComponent(): T
}
