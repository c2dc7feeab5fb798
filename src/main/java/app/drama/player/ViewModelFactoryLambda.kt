/*
 * Returns the host activity's default view model factory, read at call time.
 */
package app.drama.player

class ViewModelFactoryLambda(
    private val fragment: NativeAdFragment
) : () -> Any {
    override fun invoke(): Any = fragment.requireActivity().defaultViewModelProviderFactory
}
