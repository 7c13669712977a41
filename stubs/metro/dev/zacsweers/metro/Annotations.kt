// Stand-in for Metro (dev.zacsweers.metro), which no registry here serves: only what the app calls.
package dev.zacsweers.metro

import kotlin.reflect.KClass

/** Marks a class, its constructor or a member property for injection. */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
)
@Retention(AnnotationRetention.RUNTIME)
public annotation class Inject

/** Marks a function or property (or its getter) that provides a binding. */
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_GETTER,
)
@Retention(AnnotationRetention.RUNTIME)
public annotation class Provides

/** Marks a class or object that holds provider functions. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class BindingContainer

/** Keeps one instance of the annotated binding per instance of [scope]. */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_GETTER,
)
@Retention(AnnotationRetention.RUNTIME)
public annotation class SingleIn(val scope: KClass<*>)

/** Qualifies a binding by [name]. */
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
)
@Retention(AnnotationRetention.RUNTIME)
public annotation class Named(val name: String)

/** Adds the provided value to a multibound set. */
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_GETTER,
)
@Retention(AnnotationRetention.RUNTIME)
public annotation class IntoSet

/** Contributes the annotated interface, class or object to the graph of [scope]. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class ContributesTo(val scope: KClass<*>)

/** Binds the annotated class to [binding]'s type (or its single supertype) in the graph of [scope]. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class ContributesBinding(
    val scope: KClass<*>,
    val binding: binding<*> = binding<Nothing>(),
)

/** Adds the annotated class, as [binding]'s type, to a multibound set in the graph of [scope]. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class ContributesIntoSet(
    val scope: KClass<*>,
    val binding: binding<*> = binding<Nothing>(),
)

/** Names the bound type [T] inside [ContributesBinding] and [ContributesIntoSet]. */
@Target()
@Retention(AnnotationRetention.RUNTIME)
public annotation class binding<@Suppress("unused") T>
