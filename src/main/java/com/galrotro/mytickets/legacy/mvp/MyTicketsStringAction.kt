/*
 * Runs one captured string through a behaviour picked by classId: launching a deeplink from the
 * fragment, opening a discovery list, matching a performer name, setting a content description,
 * building EventPromotions or loading an authenticated uri. Each branch casts the argument to the
 * type it expects, so a mismatched argument throws ClassCastException. The matching and promotions
 * branches return a Boolean or EventPromotions; the rest return Unit.
 */
package com.galrotro.mytickets.legacy.mvp

import android.app.Activity
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.galrotro.android.IntentFactory
import com.galrotro.android.utilities.discovery.DiscoveryUtils
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.mytickets.view.MyTicketsFragment

// Callbacks sharing one captured string; classId selects the behaviour.
internal class MyTicketsStringAction(val text: String, val classId: Byte) : Function1<Any?, Any?> {
     override fun invoke(p1: Any?): Any? {
        // classId 0, 6 and every value outside 0 to 6, such as the presenter's 7, all launch the
        // text as a deeplink.
        when (classId.toInt()) {
            0 -> {
                val view = p1 as MyTicketsView

                (view as MyTicketsFragment).launchDeeplink(text)
            }
            1 -> {
                val activity = p1 as Activity

                // The text is passed along with the list resource looked up for the
                // "popular_group" tag.
                val intent = IntentFactory.getDiscoveryListDeepLinkIntent(activity, DiscoveryUtils.getListResourceForTag("popular_group"), text)
                activity.startActivity(intent)
            }
            2 -> {
                val performer = p1 as Performer
                // Case-insensitive substring match: "ADELE" matches a performer named "Adele
                // Live".
                return performer.name.contains(text, ignoreCase = true)
            }
            3 -> {
                val propertyReceiver = p1 as SemanticsPropertyReceiver
                
                propertyReceiver.contentDescription = text
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val promotions = p1 as List<Nothing>

                return EventPromotions(
                    promotions,
                    text,
                )
            }
            5 -> {
                val view = p1 as MyTicketsView
                
                view as MyTicketsFragment

                // The text is parsed as a Uri and loaded with "single_use_token".
                view.authenticatedRedirector.loadAuthenticatedUri(
                    "",
                    Uri.parse(this.text),
                    "single_use_token"
                )
            }
            6 -> {
                val view = p1 as MyTicketsView

                (view as MyTicketsFragment).launchDeeplink(text)
            }
            else -> {
                val view = p1 as MyTicketsView

                (view as MyTicketsFragment).launchDeeplink(text)
            }
        }

        return Unit
    }
}
