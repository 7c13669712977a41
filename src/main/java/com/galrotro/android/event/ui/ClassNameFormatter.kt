/*
 * Turns a Class into its Class.name string, as a (Class) -> CharSequence function.
 */
package com.galrotro.android.event.ui

object ClassNameFormatter : Function1<Class<*>, CharSequence> {
    override fun invoke(clazz: Class<*>): CharSequence = clazz.name
}
