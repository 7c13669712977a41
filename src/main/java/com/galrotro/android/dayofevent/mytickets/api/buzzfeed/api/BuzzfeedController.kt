/*
 * Feed controller contract: inherits every paginated loading operation and adds a State type
 * parameter.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

interface BuzzfeedController<in Input : Any, State : Any> :
    BuzzfeedPaginatedController<Input>
