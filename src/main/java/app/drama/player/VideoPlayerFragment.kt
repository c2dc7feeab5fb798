/*
 * Plays one episode in an overlay using a TTVideoEngine. The episode JSON, cover image, start
 * time, index and seek-bar flag are read from the fragment arguments in loadData. Engine events go
 * to PlayerEventListener, the video surface goes through VideoSurfaceListener, and taps and seeks
 * go to OverlayClickListener and SeekListener. Playback pauses in onPause, restarts in onResume,
 * and the engine is released when the view is destroyed.
 */
package app.drama.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.BaseBindingFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import app.util.DramaShowUtils
import com.sysaro.rapid.drama.show.data.QNEPECooKiData
import com.ss.ttvideoengine.TTVideoEngine
import app.ui.binding.ActivityHolder
import com.sysaro.rapid.drama.show.databinding.OverlayBinding

class VideoPlayerFragment :
    BaseBindingFragment<OverlayBinding>() {

    /**
     * Argument keys that the caller must use when building this fragment's bundle.
     */
    private companion object {
        private const val ARG_EP_DATA = "ep_data_key"
        private const val ARG_PLAY_TIME = "play_time_key"
        private const val ARG_COVER_IMG = "ep_img_cover_key"
        private const val ARG_EPISODE_INDEX = "ep_index_key"
        private const val ARG_CAN_SHOW_SEEK = "can_show_seek_key"
    }

    /**
     * Start position read from the arguments, 0 when absent.
     */
    var playTime = 0
    var isPaused = false

    override fun onDetach() {
        super.onDetach()
        // Drops the ActivityHolder so the detached fragment keeps no reference to it.
        listener = null
    }


    var videoEngine: TTVideoEngine? = null
    var listener: ActivityHolder? = null
    var episodeData: QNEPECooKiData? = null

    /**
     * Defaults to 1 and is overwritten from the arguments in loadData.
     */
    var episodeIndex = 1
    var seekBarEnabled: Boolean = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OverlayBinding {
        return OverlayBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
    }

    // A tap on the video pauses it, a tap on the pause icon plays again; the seek bar seeks.
    override fun setListeners() {
        binding.pauseIcon.setOnClickListener(OverlayClickListener(this, 0))
        binding.e.setOnClickListener(OverlayClickListener(this, 1))
        binding.progressBar.setOnSeekBarChangeListener(SeekListener(this))
    }

    override fun onFirstShow() {
        //nothing
    }

    override fun loadData() {
        // A missing argument returns early with no engine created. videoEngine then stays null, so
        // the engine calls in onPause, onResume and onDestroyView do nothing.
        val epDataStr = arguments?.getString(ARG_EP_DATA, "") ?: ""
        if (epDataStr.isEmpty()) return
        // Malformed JSON yields null instead of throwing, which also stops loading here.
        episodeData = try {
            val type = object : TypeToken<QNEPECooKiData?>() {}.type
            Gson().fromJson(epDataStr, type)
        } catch (e: JsonSyntaxException) {
            null
        }
        if (episodeData == null) return
        val imgUrl = arguments?.getString(ARG_COVER_IMG, "") ?: ""
        episodeIndex = arguments?.getInt(ARG_EPISODE_INDEX, 1) ?: 1
        playTime = arguments?.getInt(ARG_PLAY_TIME, 0) ?: 0
        // This is true only when the flag is explicitly false. Passing false hides the bar and
        // sets seekBarEnabled to false, while an absent flag keeps the bar enabled.
        val canShowSeeker = arguments?.getBoolean(ARG_CAN_SHOW_SEEK, true) == false
        seekBarEnabled = !canShowSeeker
        if (canShowSeeker) binding.progressBar.visibility = View.GONE

        Glide.with(requireContext()).load(imgUrl).apply(
            RequestOptions().transform(
                CenterCrop()
            )
        ).into(binding.cover)


        // A new engine is created on each load, and its options are set before the callback and
        // surface are attached.
        videoEngine = TTVideoEngine(requireContext(), 0).apply {
            setIntOption(602, 1000)
        }
        videoEngine?.setIntOption(21, 1)
        videoEngine?.setVideoEngineCallback(PlayerEventListener(this))
        // The surface listener is attached last, once the engine exists.
        binding.e.surfaceTextureListener = VideoSurfaceListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The engine is paused, stopped and released asynchronously, then cleared. Any throwable
        // during this is swallowed.
        try {
            videoEngine?.pause()
            videoEngine?.stop()
            videoEngine?.releaseAsync()
            videoEngine = null
        }catch (t : Throwable) {
            // failures while releasing the engine are ignored
        }
    }

    override fun onPause() {
        super.onPause()
        videoEngine?.pause()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment does not restart playback. Otherwise the loading overlay is shown and
        // its animation started before play is requested.
        if (!isHidden) {
            binding.loading.container.visibility = View.VISIBLE
            binding.loading.animation.playAnimation()
            videoEngine?.play()
        }
    }


}
