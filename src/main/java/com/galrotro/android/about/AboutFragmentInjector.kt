/*
 * Declares one method that takes an AboutFragment to inject.
 */
package com.galrotro.android.about

interface AboutFragmentInjector {
    fun inject(fragment: AboutFragment)
}
