/*
 * Returns one value per call, chosen by the classId byte: Unit, a fresh Compose state holder, an
 * SgExperimentation lookup, a kotlinx.serialization serializer for a singleton variant or a list
 * of strings, or a map from each Experiment object to its variant class. Nothing is cached between
 * calls, so each call builds a new object, and classId is the only state. Any id outside 0 to 28
 * falls through to the else branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.eventtickets.view

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.data.model.EppoBooleanVariant
import com.galrotro.experimentation.data.model.EppoDatadogConfigurationVariant
import com.galrotro.experimentation.data.model.EppoEventMapModeVariant
import com.galrotro.experimentation.data.model.EppoHybridMapsVariant
import com.galrotro.experimentation.data.model.EppoOntarioPriceCapBannerVariant
import com.galrotro.experimentation.data.model.EppoPerformerAgendaViewVariant
import com.galrotro.experimentation.view.SgExperimentation
import kotlin.reflect.KClass
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer

class EventTicketsFragmentLambda52(val classId: Byte) : Function0<Any?> {

    /**
     * The second argument is discarded, so both constructors produce the same object for a given
     * classId.
     */
    constructor(classId: Byte, @Suppress("UNUSED_PARAMETER") owner: Any?) : this(classId)

    /**
     * A negative byte, such as -1, becomes a negative Int, matches no numbered branch and returns
     * the else serializer.
     */
    override fun invoke(): Any? = when (classId.toInt()) {
        0 -> Unit
        // Each call creates a separate mutable state that starts as an empty persistent set.
        1 -> mutableStateOf(persistentSetOf<Any>())
        2 -> mutableFloatStateOf(0.0f)
        3 -> Unit
        4 -> Unit
        5 -> Unit
        6 -> Unit
        7 -> Unit
        8 -> Unit
        9 -> SgExperimentation.invoke(Experiment.WebviewWidgetInteractionTracking)
        10 -> Unit
        // Ids 11, 12, 13 and 23 use the object's fully qualified name as the serial name and
        // declare no annotations, so decoding always returns the same singleton instance.
        11 -> ObjectSerializer(
            "com.galrotro.experimentation.core.model.Experiment.EventMapMode.Variant.Control",
            Experiment.EventMapMode.Variant.Control,
            emptyArray<Annotation>()
        )
        12 -> ObjectSerializer(
            "com.galrotro.experimentation.core.model.Experiment.EventMapMode.Variant.Omnibox",
            Experiment.EventMapMode.Variant.Omnibox,
            emptyArray<Annotation>()
        )
        13 -> ObjectSerializer(
            "com.galrotro.experimentation.core.model.Experiment.HybridMaps.Variant.Off",
            Experiment.HybridMaps.Variant.Off,
            emptyArray<Annotation>()
        )
        // Ids 14 to 22 and id 28 each return a new serializer for a list of strings.
        14 -> ArrayListSerializer(StringSerializer)
        15 -> ArrayListSerializer(StringSerializer)
        16 -> ArrayListSerializer(StringSerializer)
        17 -> ArrayListSerializer(StringSerializer)
        18 -> ArrayListSerializer(StringSerializer)
        19 -> ArrayListSerializer(StringSerializer)
        20 -> ArrayListSerializer(StringSerializer)
        21 -> ArrayListSerializer(StringSerializer)
        22 -> ArrayListSerializer(StringSerializer)
        23 -> ObjectSerializer(
            "com.galrotro.experimentation.core.model.Experiment.PerformerAgendaView.Variant.Traditional",
            Experiment.PerformerAgendaView.Variant.Traditional,
            emptyArray<Annotation>()
        )
        24 -> {
            // Flattens one level of sealed hierarchies below Experiment into its concrete subclasses
            val leafClasses = ArrayList<KClass<out Experiment>>()
            // Only one level is flattened: a sealed child is replaced by its own subclasses, but
            // any sealed class found at that next level is kept as it is, not expanded further.
            for (subclass in Experiment::class.sealedSubclasses) {
                leafClasses.addAll(if (subclass.isSealed) subclass.sealedSubclasses else listOf(subclass))
            }
            // Maps each experiment object to the variant class used to decode it
            leafClasses.associate { experimentClass ->
                val experiment: Experiment = experimentClass.objectInstance
                    ?: error("All direct descendants of Experiment must be data objects")
                // Every BinaryFeatureFlag maps to EppoBooleanVariant. A CustomFeatureFlag is
                // matched to one of five specific objects, and any other experiment throws
                // NoWhenBranchMatchedException, so a new custom experiment needs its own branch
                // here.
                val variantClass: KClass<*> = when (experiment) {
                    is Experiment.BinaryFeatureFlag -> EppoBooleanVariant::class
                    is Experiment.CustomFeatureFlag -> when (experiment) {
                        Experiment.HybridMaps -> EppoHybridMapsVariant::class
                        Experiment.PerformerAgendaView -> EppoPerformerAgendaViewVariant::class
                        Experiment.DatadogConfiguration -> EppoDatadogConfigurationVariant::class
                        Experiment.OntarioPriceCapBanner -> EppoOntarioPriceCapBannerVariant::class
                        Experiment.EventMapMode -> EppoEventMapModeVariant::class
                        else -> throw NoWhenBranchMatchedException()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // associate keeps the order of leafClasses in the resulting map.
                experiment to variantClass
            }
        }
        // Ids 25 to 27 and the else branch use short lowercase serial names, unlike the qualified
        // names used for ids 11 to 13.
        25 -> ObjectSerializer("control", EppoEventMapModeVariant.Control, emptyArray<Annotation>())
        26 -> ObjectSerializer("omnibox", EppoEventMapModeVariant.Omnibox, emptyArray<Annotation>())
        27 -> ObjectSerializer("off", EppoHybridMapsVariant.Off, emptyArray<Annotation>())
        28 -> ArrayListSerializer(StringSerializer)
        else -> ObjectSerializer("off", EppoPerformerAgendaViewVariant.Off, emptyArray<Annotation>())
    }
}
