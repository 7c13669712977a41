/*
 * Describes the kinds of rows a support screen can show: a loading placeholder, a topic heading, a
 * list of topic options, and clickable category or contact-method entries that carry their own
 * click callbacks.
 */
package com.galrotro.android.support.ui.view

import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportCategory

sealed interface SupportItemSpec {

    data object Loading : SupportItemSpec

    data class Topic(
        val title: String,
        val subtitle: String?,
    ) : SupportItemSpec

    data class TopicOptions(
        val options: ArrayList<TopicOption>,
    ) : SupportItemSpec

    data class Category(
        val category: SupportCategory,
        val onClick: () -> Unit,
    ) : SupportItemSpec

    data class Method(
        val contactMethod: ContactMethod,
        val onClick: () -> Unit,
    ) : SupportItemSpec
}
