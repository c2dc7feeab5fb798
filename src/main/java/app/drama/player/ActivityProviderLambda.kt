/*
 * Returns the host activity's view model store when tabIndex is 0 and its default creation extras
 * for any other value, read through requireActivity at call time.
 */
package app.drama.player

/**
 * Supplies the host activity's view model store (0) or its default creation extras (any other value).
 */
class ActivityProviderLambda(
    private val fragment: NativeAdFragment,
    private val tabIndex: Int
) : () -> Any {
    override fun invoke(): Any = when (tabIndex) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
