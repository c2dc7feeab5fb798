/*
 * Once the TextureView's surface is available, it is wrapped in a Surface for the fragment's video
 * engine. A DirectUrlSource is then built from the first fhand entry of lpData. Last,
 * PlaybackLifecycleHandler kind 5 runs, which plays or prepares the engine, so the surface and
 * source are both set before that call.
 */
package app.drama.player

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import app.util.DramaShowUtils
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.source.DirectUrlSource

/**
 * Attaches the texture surface to the owner's video engine and sets the first source of
 * [DramaPlayerFragment.lpData] as the engine's source.
 */
class SurfaceListener2(val owner: DramaPlayerFragment) : TextureView.SurfaceTextureListener {
    private var surface: Surface? = null

    override fun onSurfaceTextureAvailable(p0: SurfaceTexture, p1: Int, p2: Int) {
        surface?.release()
        surface = Surface(p0)
        owner.videoEngine?.setSurface(surface)
        // Throws NullPointerException if lpData is null, and get(0) throws if fhand is empty.
        val lpasData = owner.lpData!!
        // The cache key is the MD5 of the URL, so the same URL always gives the same key.
        val directUrlSource =
            DirectUrlSource.Builder().setVid(lpasData.fhand.get(0).Fanybo).addItem(
                DirectUrlSource.UrlItem.Builder().setUrl(lpasData.fhand.get(0).Mproc)
                    .setCacheKey(TTVideoEngine.computeMD5(lpasData.fhand.get(0).Mproc)).build()
            ).build()
        owner.videoEngine?.setStrategySource(directUrlSource)
        DramaShowUtils.runWithViewLifecycle(owner, PlaybackLifecycleHandler(owner, 5))
    }

    override fun onSurfaceTextureSizeChanged(p0: SurfaceTexture, p1: Int, p2: Int) {
    }

    override fun onSurfaceTextureDestroyed(p0: SurfaceTexture): Boolean {
        owner.videoEngine?.setSurface(null)
        surface?.release()
        surface = null
        // Returning true lets the TextureView release the SurfaceTexture itself after this call.
        return true
    }

    override fun onSurfaceTextureUpdated(p0: SurfaceTexture) {
    }
}
