/*
 * Creates a fresh value on each call, chosen by kind. Kinds 0 to 6 give Compose state holders for
 * a nullable country, empty text fields, a nullable Throwable and an int starting at 59. Higher
 * kinds give kotlinx.serialization serializers, either for lists of backend items or for the
 * singleton Unknown fallback objects. Nothing is cached, so each invocation builds a new instance.
 * The file-level suppression lets the code reach ArrayListSerializer and ObjectSerializer in
 * kotlinx.serialization.internal, which are not public API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.auth.view

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

import com.galrotro.android.browse.data.api.bff.BffBannerDataUnknown
import com.galrotro.android.browse.data.api.bff.BffCarouselItemSerializer
import com.galrotro.android.browse.data.api.bff.BffCarouselItemUnknown
import com.galrotro.android.browse.data.api.bff.BffDestinationUnknown
import com.galrotro.android.browse.data.api.bff.BffExperiment
import com.galrotro.android.browse.data.api.bff.BffFeaturedItemSerializer
import com.galrotro.android.browse.data.api.bff.BffFeaturedItemUnknown
import com.galrotro.android.browse.data.api.bff.BffFormattedTextElementSerializer
import com.galrotro.android.browse.data.api.bff.BffFormattedTextElementUnknown
import com.galrotro.android.browse.data.api.bff.BffHorizontalBarSectionItemSerializer
import com.galrotro.android.browse.data.api.bff.BffHorizontalBarSectionItemUnknown
import com.galrotro.android.browse.data.api.bff.BffImageSourceUnknown
import com.galrotro.android.browse.data.api.bff.BffListArgument
import com.galrotro.android.browse.data.api.bff.BffListOptionSerializer
import com.galrotro.android.browse.data.api.bff.BffResizingOptionSerializer
import com.galrotro.android.browse.data.api.bff.BffSectionSerializer
import com.galrotro.android.design.compose.component.control.CountryOption

import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer

class SignUpComposablesProvider(
    val kind: Byte
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind.toInt()) {
            // Kinds 1, 2, 3 and 5 build identical empty TextFieldValue states, but each call
            // returns a separate holder, so fields never share text.
            0 -> mutableStateOf<CountryOption?>(null)
            1 -> mutableStateOf<TextFieldValue>(TextFieldValue(""))
            2 -> mutableStateOf<TextFieldValue>(TextFieldValue(""))
            3 -> mutableStateOf<TextFieldValue>(TextFieldValue(""))
            4 -> mutableStateOf<Throwable?>(null)
            5 -> mutableStateOf<TextFieldValue>(TextFieldValue(""))
            // mutableIntStateOf stores the primitive int directly, which avoids boxing on each
            // read and write.
            6 -> mutableIntStateOf(59)
            // Wraps the element serializer so that a JSON array decodes into an ArrayList. Several
            // kinds build the same list serializer: 7, 12 and 17; 10, 15, 20 and 23; 11 and 28;
            // and 27 with the fallback.
            7 -> ArrayListSerializer(BffFormattedTextElementSerializer)
            // Encodes the singleton under its fully qualified class name as the serial name, with
            // an empty annotation array. The object has no fields, so its encoded form carries no
            // properties.
            8 -> ObjectSerializer(
                "com.galrotro.android.browse.data.api.bff.BffBannerDataUnknown",
                BffBannerDataUnknown,
                arrayOf()
            )
            9 -> ArrayListSerializer(BffSectionSerializer)
            10 -> ArrayListSerializer(BffExperiment.serializer())
            11 -> ArrayListSerializer(BffListOptionSerializer)
            12 -> ArrayListSerializer(BffFormattedTextElementSerializer)
            13 -> ObjectSerializer(
                "com.galrotro.android.browse.data.api.bff.BffCarouselItemUnknown",
                BffCarouselItemUnknown,
                arrayOf()
            )
            14 -> ArrayListSerializer(BffCarouselItemSerializer)
            15 -> ArrayListSerializer(BffExperiment.serializer())
            16 -> ObjectSerializer(
                "com.galrotro.android.browse.data.api.bff.BffDestinationUnknown",
                BffDestinationUnknown,
                arrayOf()
            )
            17 -> ArrayListSerializer(BffFormattedTextElementSerializer)
            18 -> ObjectSerializer(
                "com.galrotro.android.browse.data.api.bff.BffFeaturedItemUnknown",
                BffFeaturedItemUnknown,
                arrayOf()
            )
            19 -> ArrayListSerializer(BffFeaturedItemSerializer)
            20 -> ArrayListSerializer(BffExperiment.serializer())
            21 -> ObjectSerializer(
                "com.galrotro.android.browse.data.api.bff.BffFormattedTextElementUnknown",
                BffFormattedTextElementUnknown,
                arrayOf()
            )
            22 -> ArrayListSerializer(BffHorizontalBarSectionItemSerializer)
            23 -> ArrayListSerializer(BffExperiment.serializer())
            24 -> ObjectSerializer(
                "com.galrotro.android.browse.data.api.bff.BffHorizontalBarSectionItemUnknown",
                BffHorizontalBarSectionItemUnknown,
                arrayOf()
            )
            25 -> ArrayListSerializer(BffResizingOptionSerializer)
            26 -> ObjectSerializer(
                "com.galrotro.android.browse.data.api.bff.BffImageSourceUnknown",
                BffImageSourceUnknown,
                arrayOf()
            )
            // Every kind not matched above, including negatives and values above 28, falls to the
            // else branch and gets the same BffListArgument list serializer as kind 27.
            27 -> ArrayListSerializer(BffListArgument.serializer())
            28 -> ArrayListSerializer(BffListOptionSerializer)
            else -> ArrayListSerializer(BffListArgument.serializer())
        }
    }
}
