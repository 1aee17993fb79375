package errors

/** An RxJava error consumer (onError of a subscription). */
typealias ErrorConsumer = io.reactivex.rxjava3.functions.Consumer<Throwable>
