package app.drama.player

import android.graphics.SurfaceTexture
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseBindingFragment
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sysaro.rapid.drama.show.data.QNEPECooKiData
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import ui.ActivityHolder
import com.sysaro.rapid.drama.show.databinding.OverlayBinding

class VideoPlayerFragment :
    BaseBindingFragment<OverlayBinding>() {

    private companion object {
        private const val ARG_EP_DATA = "ep_data_key"
        private const val ARG_PLAY_TIME = "play_time_key"
        private const val ARG_COVER_IMG = "ep_img_cover_key"
        private const val ARG_EPISODE_INDEX = "ep_index_key"
        private const val ARG_CAN_SHOW_SEEK = "can_show_seek_key"
    }

    private var playTime = 0
    private var isPaused = false

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    private var videoEngine: TTVideoEngine? = null
    private var listener: ActivityHolder? = null
    private var episodeData: QNEPECooKiData? = null

    private var episodeIndex = 1
    private var seekBarEnabled: Boolean = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OverlayBinding {
        return OverlayBinding.inflate(inflater, container, false)
    }

    override fun bindListeners() {
        binding.c.setOnClickListener {
            listener?.navigateToLoginOrMainPage()
        }
        binding.e.setOnClickListener{
            listener?.requestVolumeToggle()
        }
        binding.f.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    listener?.updateVideoTimer(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                //NO-OP
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    override fun onFirstShow() {
        //nothing
    }

    override fun loadArguments() {
        val epDataStr = arguments?.getString(ARG_EP_DATA, "") ?: ""
        if (epDataStr.isEmpty()) return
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
        val canShowSeeker = arguments?.getBoolean(ARG_CAN_SHOW_SEEK, true) == false
        seekBarEnabled = !canShowSeeker
        if (canShowSeeker) binding.f.visibility = View.GONE

        Glide.with(requireContext()).load(imgUrl).apply(
            RequestOptions().transform(
                CenterCrop()
            )
        ).into(binding.b)


        videoEngine = TTVideoEngine(requireContext(), 0).apply {
            setIntOption(602, 1000)
        }
        videoEngine?.setIntOption(21, 1)
        videoEngine?.setVideoEngineCallback(object : VideoEngineCallback {
            override fun onCompletion(tvVideoEngine: TTVideoEngine?) {
                listener?.requestNextEpisode()
            }
        })
        binding.e.surfaceTextureListener =
            object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    videoEngine?.apply {
                        setDirectURL(episodeData?.vurl)
                        setSurface(Surface(surface))
                        play()
                    }
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    //NO-OP
                }

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    return false
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    //NO-OP
                }
            }

    }

    override fun onDestroyView() {
        super.onDestroyView()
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
        if (!isHidden) {
            (binding.d.b as ConstraintLayout).visibility = View.VISIBLE
            (binding.d.c as LottieAnimationView).e()
            videoEngine?.play()
        }
    }

    override fun onLastHide() {
        //nothing
    }

}
