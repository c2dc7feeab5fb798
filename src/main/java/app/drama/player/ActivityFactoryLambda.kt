package app.drama.player

import kotlin.jvm.functions.Function0

@Suppress("UNCHECKED_CAST")
class ActivityFactoryLambda(val fragment: DramaListFragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
