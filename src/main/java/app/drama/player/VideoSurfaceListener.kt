package app.drama.player

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.source.DirectUrlSource
import app.util.DramaShowUtils

class VideoSurfaceListener(val player: VideoPlayerFragment) : TextureView.SurfaceTextureListener {

    private var surface: Surface? = null

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // Set the player's render surface; an episode without a clip stays on its cover.
        val url = player.episodeData?.pinsp?.firstOrNull()?.Mproc ?: return
        surface?.release()
        surface = Surface(surfaceTexture)
        player.videoEngine?.setSurface(surface)
        
        // Construct the strategy source for video playback
        val album = DirectUrlSource.Builder()
            .setVid(player.episodeData!!.pinsp[0].Fanybo)
            .addItem(
                DirectUrlSource.UrlItem.Builder()
                    .setUrl(url)
                    .setCacheKey(TTVideoEngine.computeMD5(url))
                    .build()
            )
            .build()
            
        // Set the playback source
        player.videoEngine?.setStrategySource(album)

        // Plays when the page is resumed, else only prepares (LifecycleAction's default kind).
        DramaShowUtils.runWithViewLifecycle(player, LifecycleAction(player, 7))
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        player.videoEngine?.setSurface(null)
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }
}
