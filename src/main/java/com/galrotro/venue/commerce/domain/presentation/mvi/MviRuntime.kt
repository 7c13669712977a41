/*
 * Takes the first model from init at construction and keeps the latest model in a BehaviorSubject.
 * Messages are serialised onto the scheduler, and each one is reduced against the latest model; a
 * non-null result model replaces it. A non-null effect is subscribed through the effect service,
 * and the messages it emits re-enter through invoke. Props are mapped from the same subject.
 */
package com.galrotro.venue.commerce.domain.presentation.mvi

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Runs an [MviPresentation]: messages are reduced one at a time on [scheduler], each effect goes
 * through [effectService] and its result messages are dispatched back in.
 */
class MviRuntime<Message : Any, Model : Any, Props : Any, Effect : Any>(
    private val presentation: MviPresentation<Message, Model, Props, Effect>,
    private val effectService: EffectService<Message, Effect>,
    private val scheduler: Scheduler,
) : MessageDispatcher<Message>, PropsObservableFactory<Props> {

    private val disposables = CompositeDisposable()
    /**
     * toSerialized lets invoke be called from several threads at once, since effect results arrive
     * on whatever thread their service emits on.
     */
    private val messages = PublishSubject.create<Message>().toSerialized()
    private val models: BehaviorSubject<Model>

    init {
        val first = presentation.init()
        // A missing first model throws here, because a model must exist before any message is
        // reduced.
        models = BehaviorSubject.createDefault(first.model ?: error("init must give a model"))
        disposables.add(
            messages
                .observeOn(scheduler)
                .subscribe { message ->
                    val result = presentation.update(models.value!!, message)
                    result.model?.let(models::onNext)
                    result.effect?.let(::run)
                },
        )
        // The first effect is subscribed only after the message subscription exists, so messages
        // it dispatches at once reach update instead of being dropped by the PublishSubject.
        first.effect?.let(::run)
    }

    override val props: Observable<Props> = models.map { model -> presentation.view(model) }

    override fun invoke(message: Message) {
        messages.onNext(message)
    }

    private fun run(effect: Effect) {
        disposables.add(effectService(effect).subscribe(::invoke))
    }
}
