/*
 * Closed set of three click messages: increase, decrease and invite.
 */
package com.galrotro.parties.presentation

sealed class Message {
  object OnClickIncrease : Message()
  object OnClickDecrease : Message()
  object OnClickInvite : Message()
}
