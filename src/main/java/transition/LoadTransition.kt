package transition

typealias LoadTransition<R> = com.bumptech.glide.request.transition.Transition<R>
