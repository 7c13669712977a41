/*
 * Binds thirteen DesignSystemTypography Color constants to integer codes for the XML textColor
 * property, handing the table to EnumMapper, which inverts it into a map from code to Color.
 */
package com.galrotro.android.design.interop.typography

import com.galrotro.android.design.abi.theme.DesignSystemTypography.Color
import com.galrotro.android.design.interop.xml.EnumMapper

internal class XmlTextColorMapper(
    enums: Array<Color>,
    associations: Map<Color, Int>,
    subject: String,
) : EnumMapper<Color>(enums, associations, subject) {

    companion object {
        /**
         * A Color left out of associations gets keyed under null in EnumMapper's reverse map. Two
         * constants sharing a code keep only the last one, so each code must stay unique.
         */
        val Instance = XmlTextColorMapper(
            enums = Color.values(),
            associations = mapOf(
                Color.Primary to 1,
                Color.PrimaryAlt to 2,
                Color.Secondary to 3,
                Color.Tertiary to 4,
                Color.Critical to 5,
                Color.Warning to 6,
                Color.Success to 7,
                Color.Special to 8,
                Color.Money to 9,
                Color.Link to 10,
                Color.LinkHover to 11,
                Color.LinkSelected to 12,
                Color.Disabled to 13,
            ),
            subject = "textColor",
        )
    }
}
