package com.galrotro.android.dayofevent

import com.galrotro.android.R
import com.galrotro.android.support.AppSupportEmailTransformer
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

/**
 * Maps API support actions to the shared support-platform model. Actions without a type fall back to
 * [fallbackCategory].
 */

internal fun List<EventTicketsResponse.Action.Meta.ContactSupportTopic.Action>.actionsToContactMethods(
    isInApp: Boolean,
    emailAddressTransformer: SupportEmailAddressTransformer,
    emailSubjectTransformer: SupportEmailSubjectTransformer,
    emailBodyTransformer: SupportEmailBodyTransformer,
    fallbackCategory: SupportCategory,
): List<SupportCategory> {
    // One category per action, in the same order. A null type maps to fallbackCategory.
    return map { action ->
        when (action.type) {
            EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.CONTACT_CATEGORY -> {
                SupportCategory.SupportContactMethods(
                    name = action.text,
                    methods = action.meta.actions.map {
                        // Nested actions must carry a type, text and meta. Any null throws
                        // NullPointerException and aborts the whole list.
                        when (it.type!!) {
                            EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Meta.Action.Type.CALL ->
                                ContactMethod.CallContactMethod(
                                    name = it.text!!,
                                    phone = PhoneNumber(it.meta!!.phoneNumber!!),
                                )

                            EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Meta.Action.Type.EMAIL ->
                                ContactMethod.EmailContactMethod(
                                    name = it.text!!,
                                    email = EmailAddress(it.meta!!.email!!).let { email ->
                                        if (email.value.equals(other = AppSupportEmailTransformer.GENERIC_FEEDBACK_EMAIL, ignoreCase = true)) {
                                            AppSupportEmailTransformer.APP_FEEDBACK_EMAIL
                                        } else {
                                            email
                                        }
                                    },
                                    // Missing subjects get the default feedback subject
                                    emailSubject = it.meta!!.emailSubject
                                        ?: (emailSubjectTransformer as AppSupportEmailTransformer).context.getString(R.string.sg_feedback_subject),
                                    emailBody = (emailBodyTransformer as AppSupportEmailTransformer).transformBody(it.meta!!.emailBody),
                                )

                            EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Meta.Action.Type.CHAT ->
                                ContactMethod.ChatContactMethod(
                                    name = it.text!!,
                                    zendeskNotes = it.meta!!.zendeskNotes,
                                    zendeskChatTags = it.meta!!.zendeskChatTags,
                                )
                        }
                    },
                )
            }

            EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.WEBVIEW ->
                SupportCategory.SupportWebview(
                    name = action.text,
                    url = action.meta.url!!,
                    isInApp = isInApp,
                )

            null -> fallbackCategory
        }
    }
}
