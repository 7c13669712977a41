/*
 * Gives sixteen DesignSystemTypography Style constants integer codes for the XML typestyle
 * property, through the same EnumMapper base, which inverts the table into a map from code to
 * Style.
 */
package com.galrotro.android.design.interop.typography

import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style
import com.galrotro.android.design.interop.xml.EnumMapper

internal class XmlTypestyleMapper(
    enums: Array<Style>,
    associations: Map<Style, Int>,
    subject: String,
) : EnumMapper<Style>(enums, associations, subject) {

    companion object {
        /**
         * Codes run 1 to 16 in listing order: headings take 1 to 4, and each Text size sits next
         * to its Strong variant (Text1 is 5, Text1Strong is 6). Because the numbers are explicit,
         * editing one changes which Style that code resolves to.
         */
        val Instance = XmlTypestyleMapper(
            enums = Style.values(),
            associations = mapOf(
                Style.Heading1 to 1,
                Style.Heading2 to 2,
                Style.Heading3 to 3,
                Style.Heading4 to 4,

                Style.Text1 to 5,
                Style.Text1Strong to 6,

                Style.Text2 to 7,
                Style.Text2Strong to 8,

                Style.Text3 to 9,
                Style.Text3Strong to 10,

                Style.Text4 to 11,
                Style.Text4Strong to 12,

                Style.Subtitle to 13,

                Style.Terms to 14,
                Style.Eyebrow to 15,

                Style.DealScoreNumber to 16,
            ),
            subject = "typestyle",
        )
    }
}
