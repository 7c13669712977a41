/*
 * Creates an implementation of the given API interface class.
 */
package com.galrotro.api.contract

interface ApiFactory {

    fun <T> create(clazz: Class<T>): T
}
