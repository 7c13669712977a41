/*
 * Calls paginate on each emitted Boolean and ignores the value itself.
 */
package com.galrotro.performer.view.fragment.view

import kotlinx.coroutines.flow.FlowCollector

internal class PaginateOnEmit(
    private val paginate: () -> Unit,
) : FlowCollector<Boolean>{
    override suspend fun emit(value: Boolean){
        paginate()
    }
}
