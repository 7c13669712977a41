/*
 * Declares an empty interface with no members.
 */
package com.galrotro.android.support.chat

interface ZendeskChatFactory
