package com.galrotro.navigation.utils

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import com.galrotro.contract.navigation.destination.NavDestination
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Declares a property delegate for a [Fragment]'s arguments with a custom
 * transformation function.
 *
 * This property delegate is created from [androidx.navigation.navArgs] but
 * also allows for a destination to be mapped from the [NavArgs]
 */
@MainThread
public class NavDelegate<NA : NavArgs, ND : Any>
public constructor(
    kc: KClass<NA>,
    argumentProducer: () -> Bundle,
    private val mapper: (argument: NA) -> ND
) {

    /**
     * NavArgsLazy reads the argument bundle on first access and keeps the parsed args.
     */
    private val navArgs: NavArgsLazy<NA> = NavArgsLazy(kc, argumentProducer)
    private var cached: ND? = null

    public operator fun getValue(thisRef: Any?, property: KProperty<*>): ND {
        val value = cached
        if (value != null) {
            return value
        }
        val new = mapper(navArgs.value)
        cached = new
        return new
    }
}
