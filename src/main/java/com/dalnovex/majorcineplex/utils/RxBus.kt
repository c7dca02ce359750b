package com.dalnovex.majorcineplex.utils

import android.util.Log
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

object RxBus {
    /**
     * A PublishSubject does not replay, so listeners only receive events published after they
     * subscribe.
     */
    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T> listen(eventType: Class<T>, onNextConsumer: Consumer<T>): Disposable {
        // The caller disposes the returned subscription when its screen goes away; errors are
        // only logged.
        return publisher.ofType(eventType).subscribe(onNextConsumer, object: Consumer<Throwable>{
            override fun accept(t: Throwable?) {
                Log.e("event bus error", "the message is: ${t?.localizedMessage}")
            }

        })
    }
}
