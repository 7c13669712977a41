/*
 * Declares a generic marker interface over input, response and state types with no members.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

interface BuzzfeedResponseDelegate<Input, Response, State>
