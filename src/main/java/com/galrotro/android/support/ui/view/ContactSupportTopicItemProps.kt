/*
 * Topic row text: a title and a subtitle that may be null.
 */
package com.galrotro.android.support.ui.view

data class ContactSupportTopicItemProps(
    val title: String,
    val subtitle: String?
)
