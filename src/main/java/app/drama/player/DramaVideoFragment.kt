/*
 * Shows one drama item as a cover image over a looping video. The item arrives as JSON under the
 * "lp_data_key" argument and is parsed into LpasData, and its page field is loaded into the cover
 * with a center crop. initViews then builds a TTVideoEngine, sends engine events to
 * DramaVideoEngineListener, and sends texture view surface events to SurfaceListener. The fragment
 * lifecycle drives the engine: it pauses in onPause, plays in onResume only while not hidden, and
 * is released when the view is destroyed.
 */
package app.drama.player

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sysaro.rapid.drama.show.data.LpasData
import com.ss.ttvideoengine.TTVideoEngine
import com.sysaro.rapid.drama.show.databinding.PlayerBinding
import app.fragment.BaseBindingFragment

class DramaVideoFragment : BaseBindingFragment<PlayerBinding>() {
    var player: TTVideoEngine? = null
    var lpasData: LpasData? = null

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): PlayerBinding {
        return PlayerBinding.inflate(inflater, viewGroup, false)
    }

    override fun initViews() {
        // With no arguments the fragment gets no player, and every early return below also leaves
        // player null, so the lifecycle callbacks then do nothing.
        val jsonStr = arguments?.getString("lp_data_key", "") ?: return
        if (jsonStr.isEmpty()) return
        val lpasType = object : TypeToken<LpasData>() {}.type
        // Malformed JSON is caught and handled as no data instead of failing the view setup.
        lpasData = try {
            Gson().fromJson<LpasData>(jsonStr, lpasType)
        } catch (e: JsonSyntaxException) {
            null
        }
        if (lpasData == null) return
        val glide =
            Glide.with(mContext).load((lpasData as LpasData).page).apply(RequestOptions().transform(CenterCrop()))
        glide.into(binding.coverImage)
        val exoPlayer = TTVideoEngine(mContext, 0)
        // Kept in the field so onPause, onResume and onDestroyView can reach the same engine.
        player = exoPlayer
        exoPlayer.setLooping(true)
        exoPlayer.setIntOption(602, 1_000)
        exoPlayer.setIntOption(21, 1)
        player?.setVideoEngineCallback(DramaVideoEngineListener(this))
        binding.textureView.surfaceTextureListener = SurfaceListener(this)
    }

    override fun setListeners() {
    }

    override fun loadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pause, stop, then release asynchronously. Any throwable is ignored so teardown cannot
        // crash, and player is cleared only if all three calls return normally.
        try {
            player?.pause()
            player?.stop()
            player?.releaseAsync()
            player = null
        } catch (e: Throwable) {
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment stays paused when the screen resumes.
        if (!isHidden) {
            player?.play()
        }
    }

    override fun onFirstShow() {
    }
}
