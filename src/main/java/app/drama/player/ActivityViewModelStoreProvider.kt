/*
 * A Function0 that yields an activity-scoped value for the fragment, chosen by idx.
 */
package app.drama.player

/**
 * Supplies the host activity's ViewModelStore (index 0) or its default ViewModel creation extras.
 */


class ActivityViewModelStoreProvider(
    private val fragment: SortedPlayFragment,
    private val idx: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (idx) {
            // Any idx other than 0 falls to the extras branch.
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
