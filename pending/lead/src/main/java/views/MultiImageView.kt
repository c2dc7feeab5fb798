package views

import android.content.Context
import android.widget.LinearLayout
import com.torvolia.nativead.api.TUNativeImageView

/** A native ad's several main images side by side, each scaled to the material's aspect ratio. */
class MultiImageView(context: Context) : LinearLayout(context) {

    fun setImageList(width: Int, height: Int, urls: List<String>) {
        removeAllViews()
        val each = resources.displayMetrics.widthPixels / urls.size
        val itemHeight = if (width > 0 && height > 0) each * height / width else each
        for (url in urls) {
            addView(TUNativeImageView(context).apply { setImage(url) }, LayoutParams(0, itemHeight, 1f))
        }
    }
}
