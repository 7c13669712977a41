/*
 * Maps a class to its binary name, as Class.getName returns it.
 */
package com.galrotro.legacy.checkout.view

internal object ClassNameMapper : (Class<*>) -> String {
    override fun invoke(clazz: Class<*>): String = clazz.name
}
