/*
 * Holds composable lambdas that mostly render ComposePresaleAccessCodeBottomSheet.SheetContent
 * with fixed props, plus an empty lambda and one that shows a string resource as Text. Four cases
 * build PresaleListProps: almost all null, only an image URL, a text-heavy set with an "Invalid
 * code" message, and a titled list of three ApiPresale entries. The last case uses
 * IndividualPresaleProps for a single named presale. Every callback is empty, and each
 * SheetContent call gets a bare Modifier and null as its final argument.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.galrotro.android.api.listings.model.ApiPresale

import java.util.Date

@Suppress("TestFunctionName", "ObjectPropertyName", "ktlint:standard:property-naming")
internal object ComposableSingletonsComposePresaleAccessCodeBottomSheet {
  /**
   * The body is empty, so invoking it emits nothing.
   */
  internal var lambda_1: @Composable () -> Unit = @Composable {
  }

  internal var lambda_2: @Composable () -> Unit = @Composable {
    Text(
            text = stringResource(2131952105),
    )
  }

  internal var lambda_3: @Composable () -> Unit = @Composable {
    // Only the three callbacks are given; every other argument is null, so the sheet renders with
    // no image, title or list.
    ComposePresaleAccessCodeBottomSheet.SheetContent(
            Modifier,
            props = ComposePresaleAccessCodeBottomSheet.Props.PresaleListProps(
                    null,
                    {
                    },
                    {
                    },
                    null,
                    null,
                    {
                    },
            ),
            null,
    )
  }

  internal var lambda_4: @Composable () -> Unit = @Composable {
    // Identical to lambda_3 except that imageUrl is set, so the image slot is the only difference
    // between the two.
    ComposePresaleAccessCodeBottomSheet.SheetContent(
            Modifier,
            props = ComposePresaleAccessCodeBottomSheet.Props.PresaleListProps(
                    imageUrl = "http://image.jpg",
                    {
                    },
                    {
                    },
                    null,
                    null,
                    {
                    },
            ),
            null,
    )
  }

  internal var lambda_5: @Composable () -> Unit = @Composable {
    // Passes positional arguments: 0L first, then label, title, an "Invalid code" message and a
    // general-sale notice. The three trailing null or empty arguments leave the remaining slots
    // blank.
    ComposePresaleAccessCodeBottomSheet.SheetContent(
            Modifier,
            props = ComposePresaleAccessCodeBottomSheet.Props.PresaleListProps(
                0L,
                "Access code",
                null,
                "Shawn Mendes: Wonder, The World Tour",
                {
                },
                "Invalid code",
                {
                },
                "Tickets will go on sale to the general public at 10 AM ET on January 21, 2022.",
                null,
                null,
                {
                },
            ),
            null,
    )
  }

  internal var lambda_6: @Composable () -> Unit = @Composable {
    ComposePresaleAccessCodeBottomSheet.SheetContent(
            Modifier,
            props = ComposePresaleAccessCodeBottomSheet.Props.PresaleListProps(
                    imageUrl = "http://image.jpg",
                    {
                    },
                    {
                    },
                    presaleCodeFragmentTitle = "Presales",
                    presaleItems = listOf(
                      ApiPresale(
                          null,
                          Date(1893556800000),
                          "Future Presale",
                      ),
                      ApiPresale(
                          Date(1577937600000),
                          null,
                          "Past presale",
                      ),
                      ApiPresale(
                          Date(1893556800000),
                          Date(1577937600000),
                          "Active presale",
                      )
                    ),
                    {
                    },
            ),
            null,
    )
  }

  internal var lambda_7: @Composable () -> Unit = @Composable {
    ComposePresaleAccessCodeBottomSheet.SheetContent(
            Modifier,
            props = ComposePresaleAccessCodeBottomSheet.Props.IndividualPresaleProps(
                0L,
                "Presale",
                null,
                "Vault Member Presale",
                {
                },
                null,
                {
                },
                "Valid between Dec 13 at 10:00am EST - Dec 16 at 10:00pm EST\nEnter your vault member ID to access this presale",
            ),
            null,
    )
  }
}
