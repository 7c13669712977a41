package com.galrotro.android.contract

interface InstanceProvider {
    /**
     * The instance of the requested class, or null when this provider has none; callers cast it to that class.
     */
    fun provideInstance(clazz: Class<*>): Any?
}
