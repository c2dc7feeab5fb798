package widget

import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide

/**
 * A native ad's images side by side, each as wide as the screen and as high as the images'
 * aspect asks; the strip scrolls sideways.
 */
class ImageCarouselView(context: Context?) : HorizontalScrollView(context) {
    private val strip = LinearLayout(context)

    init {
        isHorizontalScrollBarEnabled = false
        addView(strip)
    }

    fun setImages(width: Int, height: Int, urls: List<String>) {
        strip.removeAllViews()
        val itemWidth = resources.displayMetrics.widthPixels
        val itemHeight = if (width > 0 && height > 0) itemWidth * height / width else itemWidth * 600 / 1024
        for (url in urls) {
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            strip.addView(image, LinearLayout.LayoutParams(itemWidth, itemHeight))
            Glide.with(this).load(url).into(image)
        }
    }
}
