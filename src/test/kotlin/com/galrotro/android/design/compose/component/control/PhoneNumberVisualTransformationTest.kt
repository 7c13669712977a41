package com.galrotro.android.design.compose.component.control

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the design system's phone input shows: the digits typed, formatted for the selected
 * country, with the cursor kept at the end of the text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberVisualTransformationTest {
    @Test
    fun typedDigitsAreShownFormattedForTheCountry() {
        val shown = PhoneNumberVisualTransformation("US").filter(AnnotatedString("2125550123"))

        assertEquals("(212) 555-0123", shown.text.text)
        assertEquals(shown.text.length, shown.offsetMapping.originalToTransformed(3))
        assertEquals(10, shown.offsetMapping.transformedToOriginal(0))
    }
}
