/*
 * An empty interface whose nested ContextImpl adds no members.
 */
package com.galrotro.android.ui.navigable

interface PhoneCallPromptNavigable {
    class ContextImpl(
    ) : PhoneCallPromptNavigable
}
