/*
 * Walks an object graph by reflection and reports, for each place whose declared type allows null,
 * whether the value there is actually null. assessNullability is the single entry point: it skips
 * nulls, boxed primitives and enums, sends collections, arrays and maps to their own walkers, and
 * otherwise visits every member property. Each walker reports nullable slots and feeds non-null
 * values back into assessNullability, so the recursion follows the declared types downward.
 * Failures other than coroutine cancellation are wrapped with the scope path and passed to
 * onFailure rather than thrown.
 */
package com.galrotro.android.profiling

import com.galrotro.android.dagger.modules.AppNullabilityReporter
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KProperty1
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.full.isSubtypeOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.starProjectedType
import kotlin.reflect.jvm.isAccessible

/**
 * reporter receives each nullable-slot observation; onFailure receives wrapped exceptions, so a
 * bad branch does not abort the caller's coroutine.
 */
internal class NullabilityAssessorImpl(
    private val reporter: AppNullabilityReporter,
    private val onFailure: (RuntimeException) -> Unit,
) : NullabilityAssessor {
    override suspend fun assessNullability(
        scope: String,
        type: KType,
        instance: Any?,
    ) {
        if (instance == null) return

        val instanceClazz = instance::class
        // javaPrimitiveType is non-null for boxed primitive classes such as Int, so numbers and
        // booleans end the recursion here.
        if (instanceClazz.javaPrimitiveType != null) return
        if (instance is Enum<*>) return

        try {
            // Dispatch uses the declared type's classifier, not the runtime class, because the
            // type arguments needed below come from the declared KType.
            if (type.classifier?.starProjectedType?.isSubtypeOf(
                    Collection::class.starProjectedType
                ) == true
            ) {
                @Suppress("UNCHECKED_CAST")
                assessCollectionNullability(scope, type, instance as Collection<*>)
                return
            }

            // Array<Any> star-projects to Array<*>; primitive arrays such as IntArray are not its
            // subtypes and fall through to the member-property walk.
            if (type.classifier?.starProjectedType?.isSubtypeOf(
                    Array<Any>::class.starProjectedType
                ) == true
            ) {
                @Suppress("UNCHECKED_CAST")
                assessArrayNullability(scope, type, instance as Array<*>)
                return
            }

            if (type.classifier?.starProjectedType?.isSubtypeOf(
                    Map::class.starProjectedType
                ) == true
            ) {
                @Suppress("UNCHECKED_CAST")
                assessMapNullability(scope, type, instance as Map<*, *>)
                return
            }

            // Each property has its own try, so one unreadable property is reported and its
            // siblings are still visited; cancellation is rethrown so coroutine cancellation keeps
            // working.
            instanceClazz.memberProperties.forEach { property ->
                try {
                    assessPropertyNullability(scope, type, property, instance)
                } catch (exception: Throwable) {
                    if (exception is CancellationException) throw exception
                    onFailure(
                        RuntimeException(
                            "Failed to assess nullability for $scope (property: `${property.name}`)",
                            exception
                        )
                    )
                }
            }
        } catch (exception: Throwable) {
            if (exception is CancellationException) throw exception
            onFailure(
                RuntimeException("Failed to assess nullability for $scope", exception)
            )
        }
    }

    /**
     * Reports the property under the owner's type clazzType, then recurses using the property's
     * own return type.
     */
    private suspend fun assessPropertyNullability(
        scope: String,
        clazzType: KType,
        property: KProperty1<out Any, *>,
        instance: Any,
    ) {
        // Make the property readable for the duration of the check and restore it afterwards.
        val accessible = property.isAccessible
        // Setting isAccessible lets getter.call read private properties.
        if (!accessible) property.isAccessible = true

        val name = property.name
        val type = property.returnType
        val value = property.getter.call(instance)

        // Only properties declared nullable are reported; non-null ones are only descended into.
        if (type.isMarkedNullable) {
            reporter.reportNullability(
                scope = "$scope.$name",
                type = clazzType,
                annotations = type.annotations,
                isNull = value == null
            )
        }

        // Child scopes append the property name, e.g. "user" becomes "user.address".
        value?.let {
            assessNullability(
                scope = "$scope.$name",
                type = type,
                instance = value
            )
        }

        if (!accessible) property.isAccessible = false
    }

    private suspend fun assessCollectionNullability(
        scope: String,
        clazzType: KType,
        instance: Collection<*>,
    ) {
        // A declared type with no arguments makes first() throw; the outer catch in
        // assessNullability hands that to onFailure.
        val collectionType = clazzType.arguments.first().type
        val collectionTypeProjection = clazzType.arguments.first()

        // An element is reported when the argument is a star projection or its type is nullable or
        // unknown, e.g. List<String?> reports every index while List<String> only recurses.
        instance.forEachIndexed { index, value ->

            if (collectionTypeProjection == KTypeProjection.STAR || collectionTypeProjection.type?.isMarkedNullable != false) {
                reporter.reportNullability(
                    scope = "$scope[$index]",
                    type = clazzType,
                    annotations = collectionType?.annotations ?: emptyList(),
                    isNull = value == null
                )
            }

            if (value != null) {
                if (collectionType == null) {
                    // This throws out of the whole walk, so the remaining elements are skipped and
                    // the failure goes to onFailure.
                    error("Missing argument info for collection (scope=$scope)")
                }

                assessNullability(
                    scope = "$scope[$index]",
                    type = collectionType,
                    instance = value
                )
            }
        }
    }

    private suspend fun assessArrayNullability(
        scope: String,
        clazzType: KType,
        instance: Array<*>,
    ) {
        // Same rules as the collection walk, applied to object arrays.
        val arrayType = clazzType.arguments.first().type
        val arrayTypeProjection = clazzType.arguments.first()

        instance.forEachIndexed { index, value ->

            if (arrayTypeProjection == KTypeProjection.STAR || arrayTypeProjection.type?.isMarkedNullable != false) {
                reporter.reportNullability(
                    scope = "$scope[$index]",
                    type = clazzType,
                    annotations = arrayType?.annotations ?: emptyList(),
                    isNull = value == null
                )
            }

            if (value != null) {
                if (arrayType == null) {
                    error("Missing argument info for array (scope=$scope)")
                }

                assessNullability(
                    scope = "$scope[$index]",
                    type = arrayType,
                    instance = value
                )
            }
        }
    }

    private suspend fun assessMapNullability(
        scope: String,
        clazzType: KType,
        instance: Map<*, *>,
    ) {
        // Keys are the first type argument and values the last.
        val mapKeyType = clazzType.arguments.first().type
        val mapKeyTypeProjection = clazzType.arguments.first()

        val mapValueType = clazzType.arguments.last().type
        val mapValueTypeProjection = clazzType.arguments.last()

        // A star projection or a nullable or unknown argument type counts as nullable, matching
        // the element rule used for collections.
        val isKeyNullable = mapKeyTypeProjection == KTypeProjection.STAR || mapKeyTypeProjection.type?.isMarkedNullable != false
        val isValueNullable = mapValueTypeProjection == KTypeProjection.STAR || mapValueTypeProjection.type?.isMarkedNullable != false

        // The scope embeds the KType strings, e.g. "cfg<kotlin.String, kotlin.Int?>"; a star
        // projection has a null type and prints as "null".
        val mapScope = "$scope<${mapKeyType}, ${mapValueType}>"
        // All keys share one report that is true if any key is null; keys are never recursed into.
        if (isKeyNullable) {
            reporter.reportNullability(
                scope = "$mapScope(keys)",
                type = clazzType,
                annotations = mapKeyType?.annotations ?: emptyList(),
                isNull = instance.keys.any { it == null }
            )
        }

        instance.entries.forEach { mapEntry ->
            val value = mapEntry.value
            // Each value's scope uses the key's toString, e.g. "cfg<kotlin.String,
            // kotlin.Int?>[timeout]".
            val valueScope = "$mapScope[${mapEntry.key}]"

            if (isValueNullable) {
                reporter.reportNullability(
                    scope = valueScope,
                    type = clazzType,
                    annotations = mapValueType?.annotations ?: emptyList(),
                    isNull = value == null
                )
            }

            if (value != null) {
                if (mapValueType != null) {
                    assessNullability(
                        scope = valueScope,
                        type = mapValueType,
                        instance = value
                    )
                } else {
                    // A star-projected value type carries no type to recurse with, so such values
                    // are skipped; any other missing type throws.
                    if (mapValueTypeProjection != KTypeProjection.STAR) {
                        error("Missing argument info for map (mapScope=$mapScope)")
                    }
                }
            }
        }
    }
}
