/*
 * Returns one of many prebuilt values from a no-argument function, chosen by the classId byte
 * fixed at construction. Most ids return a kotlinx serializer for an experiment variant, a
 * listing-detail type or an immutable collection. Id 0 and unknown ids return Unit, id 13 returns
 * the SgExperimentation object, and id 7 builds a map from each experiment object to its Eppo
 * variant class. Nothing is cached, so every invoke call evaluates its branch again.
 */
package com.galrotro.kotlin

import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.data.mapper.EppoVariantMapper
import com.galrotro.experimentation.data.model.EppoBooleanVariant
import com.galrotro.experimentation.data.model.EppoDatadogConfigurationVariant
import com.galrotro.experimentation.data.model.EppoEventMapModeVariant
import com.galrotro.experimentation.data.model.EppoHybridMapsVariant
import com.galrotro.experimentation.data.model.EppoOntarioPriceCapBannerVariant
import com.galrotro.experimentation.data.model.EppoPerformerAgendaViewVariant
import com.galrotro.experimentation.view.SgExperimentation
import com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination
import com.galrotro.listingdetail.presentation.ListingDetailDestination
import com.galrotro.listingdetail.presentation.YourSeatImageType
import com.galrotro.listingdetail.presentation.props.AssetGalleryRowType
import kotlin.reflect.KClass
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Shared function object; [classId] selects which body [invoke] runs.
 */
@OptIn(InternalSerializationApi::class)
class LambdasKtExternalSyntheticLambda0(val classId: Byte) : () -> Any? {

    /**
     * The mapper is never read; this constructor only fixes classId to 7, so invoke yields the
     * experiment-to-variant-class map.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(mapper: EppoVariantMapper) : this(7)

    /**
     * Ids outside 0 through 26 fall to the else branch and return Unit, as id 0 does, so callers
     * must cast the result to the type their id produces.
     */
    override fun invoke(): Any? = when (classId.toInt()) {
        0 -> Unit
        1, 2, 3, 4, 5 -> ListSerializer(String.serializer())
        6 -> Experiment.PerformerAgendaView.Variant.Traditional.serializer()
        // Maps every experiment object to the class of its Eppo variant
        7 -> Experiment::class.sealedSubclasses
            .flatMap { subclass -> if (subclass.isSealed) subclass.sealedSubclasses else listOf(subclass) }
            .associate { subclass ->
                val experiment = subclass.objectInstance
                    ?: error("All direct descendants of Experiment must be data objects")
                // Flattening goes one level down: a sealed subclass of Experiment contributes its
                // own subclasses, and any of those that is not an object has a null
                // objectInstance, which throws the error above. This when has no else, so a new
                // custom flag object will not compile until it gets a branch; every binary flag
                // maps to the boolean variant class.
                val variantClass: KClass<*> = when (experiment) {
                    is Experiment.BinaryFeatureFlag -> EppoBooleanVariant::class
                    is Experiment.CustomFeatureFlag -> when (experiment) {
                        Experiment.HybridMaps -> EppoHybridMapsVariant::class
                        Experiment.PerformerAgendaView -> EppoPerformerAgendaViewVariant::class
                        Experiment.DatadogConfiguration -> EppoDatadogConfigurationVariant::class
                        Experiment.OntarioPriceCapBanner -> EppoOntarioPriceCapBannerVariant::class
                        Experiment.EventMapMode -> EppoEventMapModeVariant::class
                    }
                }
                // Keys are distinct object instances, so each experiment appears once and
                // associate never overwrites an entry.
                experiment to variantClass
            }
        8 -> EppoEventMapModeVariant.Control.serializer()
        9 -> EppoEventMapModeVariant.Omnibox.serializer()
        10 -> EppoHybridMapsVariant.Off.serializer()
        11 -> ListSerializer(String.serializer())
        12 -> EppoPerformerAgendaViewVariant.Off.serializer()
        13 -> SgExperimentation
        // The four subclasses and four serializers are paired by position, so both arrays must
        // list them in the same order; the string is the serial name for the base type.
        14 -> SealedClassSerializer(
            "com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination",
            AssetGalleryScrollDestination::class,
            arrayOf<KClass<out AssetGalleryScrollDestination>>(
                AssetGalleryScrollDestination.None::class,
                AssetGalleryScrollDestination.PerkSectionAsset::class,
                AssetGalleryScrollDestination.PerkSectionHeader::class,
                AssetGalleryScrollDestination.YourSeatImage::class,
            ),
            arrayOf<KSerializer<out AssetGalleryScrollDestination>>(
                AssetGalleryScrollDestination.None.serializer(),
                AssetGalleryScrollDestination.PerkSectionAsset.serializer(),
                AssetGalleryScrollDestination.PerkSectionHeader.serializer(),
                AssetGalleryScrollDestination.YourSeatImage.serializer(),
            ),
        )
        15 -> AssetGalleryScrollDestination.None.serializer()
        16 -> YourSeatImageType.serializer()
        17 -> AssetGalleryScrollDestination.serializer()
        18 -> ListingDetailDestination.Detail.serializer()
        19 -> YourSeatImageType.serializer()
        // These serializers target the immutable collection interfaces and pick the concrete class
        // at runtime, so encoding needs that class registered in the serializers module in use.
        20, 21, 23 -> PolymorphicSerializer(ImmutableList::class)
        22 -> PolymorphicSerializer(ImmutableMap::class)
        24 -> AssetGalleryRowType.serializer()
        25 -> PolymorphicSerializer(ImmutableList::class)
        26 -> AssetGalleryRowType.serializer()
        else -> Unit
    }
}
