/*
 * Removes one transfer id from the model's pending declines (kind 0) or pending accepts, and drops
 * that transfer's Disposable from the controller. The ref holder is overwritten with the new list,
 * so it also keeps the latest value.
 */
package com.galrotro.mytickets.legacy

import kotlin.jvm.internal.Ref

class PendingTransferRemoval(
    private val ref: Ref.ObjectRef<List<String>>,
    private val transferId: String,
    private val controller: MyTicketsTransferAcceptController,
    private val kind: Byte
) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            // Kind 0 tracks pending declines, any other kind pending accepts
            0 -> {
                // Starts from the relay's current list and uses ref.element only when the relay
                // has no value. The minus operator removes the first match: ["a","b"] minus "a"
                // gives ["b"], and an absent id leaves the list unchanged.
                ref.element = (controller.model.value?.pendingDeclines ?: ref.element) - transferId
                controller.disposableMap.remove(transferId)
                val model = controller.model
                val currentModel = model.value
                if (currentModel != null) {
                    // Only pendingDeclines changes. All other fields are carried over from the
                    // current snapshot.
                    model.accept(currentModel.copy(pendingDeclines = ref.element))
                }
            }
            else -> {
                ref.element = (controller.model.value?.pendingAccepts ?: ref.element) - transferId
                controller.disposableMap.remove(transferId)
                val model = controller.model
                val currentModel = model.value
                if (currentModel != null) {
                    model.accept(currentModel.copy(pendingAccepts = ref.element))
                }
            }
        }
    }
}
