package app.drama.player

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.source.DirectUrlSource
import app.util.DramaShowUtils

class VideoSurfaceListener(val player: VideoPlayerFragment) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // Set the player's render surface
        player.videoEngine?.setSurface(Surface(surfaceTexture))
        
        // Construct the strategy source for video playback
        val album = DirectUrlSource.Builder()
            .setVid(player.episodeData!!.pinsp[0].Fanybo)
            .addItem(
                DirectUrlSource.UrlItem.Builder()
                    .setUrl(player.episodeData!!.pinsp[0].Mproc)
                    .setCacheKey(TTVideoEngine.computeMD5(
                        player.episodeData!!.pinsp[0].Mproc
                    ))
                    .build()
            )
            .build()
            
        // Set the playback source
        player.videoEngine?.setStrategySource(album)

        DramaShowUtils.runWithViewLifecycle(player) {
            if (player.viewModel.isLoaded) {
                player.start()
            } else if (!player.viewModel.state) {
                ClientSubmitter.run(block = {
                    player.viewModel.loadVuidAuth({
                        player.viewModel.loadVuidAuth({}, {
                            if (player.videoEngine?.isReleased === false) {
                                player.viewModel.loadVuidAuth({
                                    player.start()
                                }, {})
                            }
                        }, onPay = null)
                    }, {
                        if (player.videoEngine?.isReleased === false) {
                            player.start()
                        }
                    }, null)
                }, fallback = {})
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }
}
