/*
 * Builds a fresh value on each call, chosen by classId. Ids 0 and 10 give Compose state holders
 * that start at false and 0f. The other listed ids give kotlinx.serialization serializers for
 * browse API lists, singleton objects, the date-filter navigation argument and a string-keyed
 * bulk-pricing map. Any id without a branch, such as 11 or 17, returns Unit and so acts as a
 * callback with no effect. Nothing is cached here: every invoke evaluates its branch again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.browse.view

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

import com.galrotro.android.browse.data.api.bff.BffExperiment
import com.galrotro.android.browse.data.api.bff.BffFormattedTextElementSerializer
import com.galrotro.android.browse.data.api.bff.BffRankedSectionItemSerializer
import com.galrotro.android.browse.data.api.bff.BffRankedSectionItemUnknown
import com.galrotro.android.browse.data.api.bff.BffSectionUnknown
import com.galrotro.android.browse.data.api.bff.BffVerticalSectionItemSerializer
import com.galrotro.android.browse.data.api.bff.BffVerticalSectionItemUnknown
import com.galrotro.domain.common.model.sales.BulkPricingStrategy

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Shared no-argument lambda; [classId] selects which body runs.
 */
public final class BrowseFragmentExternalSyntheticLambda3(
    private val classId: Byte,
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? =
        when (classId.toInt()) {
            0 -> mutableStateOf(false)
            // Ids 1 and 6 build the same list serializer, as do ids 3 and 8, and each call returns
            // a new serializer instance rather than a shared one.
            1 -> ListSerializer(BffFormattedTextElementSerializer)
            2 -> ListSerializer(BffRankedSectionItemSerializer)
            3 -> ListSerializer(BffExperiment.serializer())
            // Object serializers take the serial name, the singleton to return on decode and an
            // empty annotation array, so encoding writes an empty structure with no fields.
            4 -> ObjectSerializer(
                "com.galrotro.android.browse.data.api.bff.BffRankedSectionItemUnknown",
                BffRankedSectionItemUnknown,
                emptyArray(),
            )
            5 -> ObjectSerializer(
                "com.galrotro.android.browse.data.api.bff.BffSectionUnknown",
                BffSectionUnknown,
                emptyArray(),
            )
            6 -> ListSerializer(BffFormattedTextElementSerializer)
            7 -> ListSerializer(BffVerticalSectionItemSerializer)
            8 -> ListSerializer(BffExperiment.serializer())
            9 -> ObjectSerializer(
                "com.galrotro.android.browse.data.api.bff.BffVerticalSectionItemUnknown",
                BffVerticalSectionItemUnknown,
                emptyArray(),
            )
            10 -> mutableFloatStateOf(0f)
            14 -> DateFilterNavArg.serializer()
            15 -> ObjectSerializer(
                "com.galrotro.android.browse.view.BrowseNavDestination.Home",
                BrowseNavDestination.Home,
                emptyArray(),
            )
            16 -> createSimpleEnumSerializer(
                "com.galrotro.android.browse.view.DateFilterNavArg",
                DateFilterNavArg.values(),
            )
            // Map keys decode as plain strings and values go through BulkPricingStrategy's
            // serializer, and LinkedHashMapSerializer keeps entries in the order they were read.
            18 -> LinkedHashMapSerializer(StringSerializer, BulkPricingStrategy.serializer())
            // The remaining ids are empty callbacks.
            else -> Unit
        }
}
