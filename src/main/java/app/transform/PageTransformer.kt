/*
 * Animates the pages of a paged view by their offset from centre. Index 0 fades each page toward
 * half opacity. Any other index shrinks the page toward 80% scale and moves its pivot so the
 * shrinking page stays against the page next to it.
 */
package app.transform

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class PageTransformer(val index: Int) : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        when (index) {
            0 -> {
                view.scaleX = 0.999F
                if (position < -1) {
                    view.alpha = 0.5F
                } else if (position > 1) {
                    view.alpha = 0.5F
                } else if (position < 0) {
                    // Alpha rises linearly from 0.5 at -1 to 1 at 0. For example, position -0.5
                    // gives 0.75.
                    view.alpha = 0.5F + 0.5F * (position + 1)
                } else {
                    view.alpha = 0.5F + 0.5F * (1 - position)
                }
            }
            else -> {
                val pageWidth = view.width
                // The pivot starts centred, and the branches below move only pivotX.
                view.pivotY = (view.height / 2).toFloat()
                view.pivotX = (pageWidth / 2).toFloat()
                if (position < -1) {
                    view.scaleX = 0.8F
                    view.scaleY = 0.8F
                    view.pivotX = pageWidth.toFloat()
                } else if (position > 1) {
                    view.pivotX = 0F
                    view.scaleX = 0.8F
                    view.scaleY = 0.8F
                } else if (position < 0) {
                    // 0.19999999 is effectively 0.2, so the scale runs from 0.8 at -1 to about 1.0
                    // at 0. Position -0.5 gives 0.9.
                    val scaleFactor = 0.8F + 0.19999999F * (position + 1)
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    // The pivot slides from pageWidth at -1, matching the off-screen-left branch,
                    // to half width at 0. At -0.5 it sits at 0.75 × pageWidth.
                    view.pivotX = pageWidth * (position * -0.5F + 0.5F)
                } else {
                    val scaleFactor = 0.8F + 0.19999999F * (1 - position)
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    // The pivot slides from half width at 0 to 0 at position 1, matching the
                    // off-screen-right branch.
                    view.pivotX = pageWidth * ((1 - position) * 0.5F)
                }
            }
        }
    }
}
