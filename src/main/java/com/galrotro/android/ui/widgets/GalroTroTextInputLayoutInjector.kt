/*
 * Injection entry point for the input layout, looked up by its canonical class name.
 */
package com.galrotro.android.ui.widgets

interface GalroTroTextInputLayoutInjector {
    fun inject(layout: GalroTroTextInputLayout)

    companion object {
        val COMPONENT_NAME = GalroTroTextInputLayoutInjector::class.java.canonicalName!!
    }
}
