/*
 * Returns the hosting activity's ViewModelStore when indexId is 0, and its default creation extras
 * for any other indexId.
 */
package app.drama.player


@Suppress("UNCHECKED_CAST")
class ActivityStoreLambda(val fragment: DramaListFragment, val indexId: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (indexId) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
