/*
 * Routes clicks from DramaListFragment views to one of five actions picked by caseIndex. Search
 * sits behind AdManager.showAd, which receives PlayPanelAction(owner, 1) as its last callback, and
 * that callback opens SearchActivity. Closing the history card turns off both ShortPlayHistory
 * flags, which LifecycleCollector reads on later resumes. Cases 2 and 3 run identical code that
 * passes the viewModel's history item to owner.requestAd together with an event. The last case
 * reuses the sort dialog held by playerHelper.
 */
package app.drama.player

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import ads.core.AdManager
import app.drama.dialog.DialogHolderAlt
import app.events.EventParams
import app.events.SingletonFactory
import app.ui.callbacks.EventDispatcher
import history.ShortPlayHistory

/*
 * Click handler for DramaListFragment: search behind an ad (caseIndex 0),
 * closing the history card (1), opening the last watched drama (2, 3)
 * and showing the sort dialog (4).
 */
class PlayClickHandler2(
    private val owner: DramaListFragment,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(p1: View) {
        when (caseIndex) {
            0 -> {
                // show an ad, then open search
                val adItem = AdManager.yellowAd
                // The cast requires the fragment to be hosted by an AppCompatActivity; any other
                // host makes it throw ClassCastException.
                val activity = owner.requireContext() as AppCompatActivity
                AdManager.showAd(
                    "other_sense",
                    "Null",
                    adItem,
                    activity,
                    SingletonFactory(23),
                    EventDispatcher(22),
                    EventDispatcher(23),
                    EventDispatcher(24),
                    EventDispatcher(25),
                    PlayPanelAction(owner, 1)
                )
            }

            1 -> {
                // close the history card
                ShortPlayHistory.reportEnabled = false
                ShortPlayHistory.cacheEnabled = false
                owner.binding.historyCard.container.visibility = View.GONE
            }

            2 -> {
                // open the last watched drama
                if (owner.viewModel.history != null) {
                    // A short entry wins over lpasData; when history is null or holds neither, the
                    // click does nothing.
                    if (owner.viewModel.history?.short != null) {
                        // The same id string goes into both the map and the bundle, and a null
                        // short id becomes the string "-1".
                        owner.showPlayAd(
                            owner.viewModel.history?.short,
                            null,
                            EventParams(
                                "shornee2",
                                mapOf(
                                    "shortas" to 7,
                                    "beaane" to (owner.viewModel.history?.short?.id ?: -1L).toString()
                                ),
                                bundleOf(
                                    "shortas" to 7,
                                    "beaane" to (owner.viewModel.history?.short?.id ?: -1L).toString()
                                )
                            )
                        )
                    } else if (owner.viewModel.history?.lpasData != null) {
                        // For an lpasData entry the event carries schamp as stored rather than a
                        // converted numeric id.
                        owner.showPlayAd(
                            null,
                            owner.viewModel.history?.lpasData,
                            EventParams(
                                "shornee2",
                                mapOf(
                                    "shortas" to 7,
                                    "beaane" to owner.viewModel.history!!.lpasData!!.schamp
                                ),
                                bundleOf(
                                    "shortas" to 7,
                                    "beaane" to owner.viewModel.history?.lpasData?.schamp
                                )
                            )
                        )
                    }
                }
            }

            3 -> {
                // Same as case 2
                if (owner.viewModel.history != null) {
                    if (owner.viewModel.history?.short != null) {
                        owner.showPlayAd(
                            owner.viewModel.history?.short,
                            null,
                            EventParams(
                                "shornee2",
                                mapOf(
                                    "shortas" to 7,
                                    "beaane" to (owner.viewModel.history?.short?.id ?: -1L).toString()
                                ),
                                bundleOf(
                                    "shortas" to 7,
                                    "beaane" to (owner.viewModel.history?.short?.id ?: -1L).toString()
                                )
                            )
                        )
                    } else if (owner.viewModel.history?.lpasData != null) {
                        owner.showPlayAd(
                            null,
                            owner.viewModel.history?.lpasData,
                            EventParams(
                                "shornee2",
                                mapOf(
                                    "shortas" to 7,
                                    "beaane" to owner.viewModel.history!!.lpasData!!.schamp
                                ),
                                bundleOf(
                                    "shortas" to 7,
                                    "beaane" to owner.viewModel.history?.lpasData?.schamp
                                )
                            )
                        )
                    }
                }
            }

            else -> {
                // Show the sort dialog
                val bottomDialog = owner.playerHelper.value as DialogHolderAlt
                // caseIndex 3 is not one of PlayPanelAction's numbered cases, so it reaches that
                // class's else branch and treats each value the dialog passes back as a SortData
                // to select.
                bottomDialog.callback = PlayPanelAction(owner, 3)
                // The callback is reassigned on every click, but show is called only when the
                // dialog is not already showing, so repeated taps don't show it twice.
                if (!(owner.playerHelper.value as DialogHolderAlt).isShowing) {
                    (owner.playerHelper.value as DialogHolderAlt).show()
                }
            }
        }
    }
}
