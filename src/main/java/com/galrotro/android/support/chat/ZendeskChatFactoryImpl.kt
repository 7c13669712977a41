/*
 * Provides a singleton object implementing the empty ZendeskChatFactory interface.
 */
package com.galrotro.android.support.chat

object ZendeskChatFactoryImpl : ZendeskChatFactory
