/*
 * Supplies the hosting activity's default ViewModel factory when invoked, for activity-scoped view
 * models.
 */
package app.drama.player


@Suppress("UNCHECKED_CAST")
class ActivityFactoryLambda(val fragment: DramaListFragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
