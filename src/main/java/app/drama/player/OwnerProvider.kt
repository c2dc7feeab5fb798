/*
 * Resolves values for view-model lookup, with kind deciding what source is. A kind 1 provider
 * wrapping a kind 0 provider yields the fragment as store owner. Any other kind returns the view
 * model store of a lazy owner.
 */
package app.drama.player

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provider used for the fragment's view models; [kind] selects what [source] is:
 *  - 0: the [DramaPlayerFragment] itself
 *  - 1: another [OwnerProvider] whose result is the store owner
 *  - else: a [Lazy] store owner, whose view model store is returned
 */
class OwnerProvider(val kind: Int, val source: Any) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> source as DramaPlayerFragment
            // Throws ClassCastException if the nested provider returns something that is not a
            // ViewModelStoreOwner.
            1 -> (source as OwnerProvider).invoke() as ViewModelStoreOwner
            else ->
                ((source as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        }
    }
}
