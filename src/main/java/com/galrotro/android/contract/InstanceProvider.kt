package com.galrotro.android.contract

interface InstanceProvider {
    /**
     * Returns Any, so callers must cast the result to the requested class.
     */
    fun provideInstance(clazz: Class<*>): Any
}
