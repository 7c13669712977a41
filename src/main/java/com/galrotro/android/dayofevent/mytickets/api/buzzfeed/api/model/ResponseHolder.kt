package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model

import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import java.util.Collections

/**
 * Internal tracker of response data
 */
public data class ResponseHolder<Input : Any, State : Any>(
    public val input: Input,
    public val responses: List<ResponseWithControllers<Input, State>>,
    public val state: State,
) {
    /**
     * State is erased at runtime, so this cast never fails here; a mismatch surfaces only where
     * state is used. The list is wrapped, not copied, so callers must stop modifying it.
     */
    @Suppress("UNCHECKED_CAST")
    public constructor(
        input: Input,
        state: MyTicketsBuzzfeedState,
        responses: List<ResponseWithControllers<Input, State>>
    ) : this(input, Collections.unmodifiableList(responses), state as State) // To ensure this object remains immutable.

    /**
     * Always holds exactly one entry, so rootId is read from it.
     */
    @Suppress("UNCHECKED_CAST")
    public constructor(
        input: Input,
        state: MyTicketsBuzzfeedState,
        controllers: ResponseWithControllers<Input, State>
    ) : this(input, Collections.singletonList(controllers), state as State)

    /**
     * The backend identifier of the root response
     */
    @delegate:Suppress("PrivatePropertyName")
    public val rootId: String? by lazy { responses.first().response.data.id }
    /**
     * Retrieves just the responses held by the controllers used in processing the original request
     */
    @delegate:Suppress("PrivatePropertyName")
    public val responsesWithoutControllers: List<MyTicketsBuzzfeedResponse> by lazy { responses.map { it.response }}
}
