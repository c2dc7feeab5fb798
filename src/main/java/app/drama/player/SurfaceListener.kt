/*
 * Hands a TextureView's surface to the fragment's player and, once the surface exists, loads the
 * first fhand entry as a direct URL source. The player is started or prepared only afterwards,
 * through PlayLifecycleHandler case 2 run against the view lifecycle. Along this path, playback
 * therefore begins only after both a surface and a source are set.
 */
package app.drama.player

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import app.util.DramaShowUtils
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.source.DirectUrlSource

/*
 * SurfaceTextureListener — once the video surface is available, gives it to the
 * TTVideoEngine and sets the first episode's URL as source, cached under its MD5.
 */
class SurfaceListener(private val owner: DramaVideoFragment) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

    private var playerSurface: Surface? = null

    /**
     * Detaches and releases the player's Surface; returning true tells TextureView to release the
     * SurfaceTexture after this callback.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        owner.player?.setSurface(null)
        playerSurface?.release()
        playerSurface = null
        return true
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        playerSurface?.release()
        playerSurface = Surface(surface)
        owner.player?.setSurface(playerSurface)

        // Reads element 0 of fhand, so lpasData must be non-null with at least one entry; the
        // cache key is the MD5 of the same mproc URL, so one URL always maps to one cache entry.
        val source = DirectUrlSource.Builder()
            .setVid(owner.lpasData!!.fhand[0].Fanybo)
            .addItem(
                DirectUrlSource.UrlItem.Builder()
                    .setUrl(owner.lpasData!!.fhand[0].Mproc)
                    .setCacheKey(TTVideoEngine.computeMD5(owner.lpasData!!.fhand[0].Mproc))
                    .build()
            )
            .build()

        owner.player?.setStrategySource(source)

        DramaShowUtils.runWithViewLifecycle(owner, PlayLifecycleHandler(owner, 2))
    }
}
