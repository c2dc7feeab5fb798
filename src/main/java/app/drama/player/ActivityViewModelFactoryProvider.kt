/*
 * Returns the host activity's default ViewModelProvider factory, resolved through requireActivity
 * on each call.
 */
package app.drama.player

class ActivityViewModelFactoryProvider(
    private val fragment: SortedPlayFragment
) : Function0<Any> {
    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
