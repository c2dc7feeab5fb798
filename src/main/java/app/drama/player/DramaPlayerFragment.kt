/*
 * Loads an episode description passed as a JSON argument, shows its poster, title and description,
 * and plays the episode through a TTVideoEngine whose output surface is attached by a texture
 * listener. createBinding builds the view binding by hand, looking up each child view by resource
 * id and failing at once if one is absent. Every engine call goes through the nullable videoEngine
 * field, so taps and lifecycle callbacks do nothing until loadData has created the engine, and
 * nothing after onDestroyView clears it. The same LpasData object drives the poster, the view
 * model's flag update and the ad request.
 */
package app.drama.player

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.LpasData
import com.ss.ttvideoengine.TTVideoEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import ads.core.AdManager
import app.events.SingletonFactory
import app.fragment.BaseBindingFragment
import app.ui.callbacks.EventDispatcher
import app.ui.callbacks.PlayTrackingAction
import com.sysaro.rapid.drama.show.databinding.AdBodyBinding
import com.sysaro.rapid.drama.show.databinding.EpisodeInfoCardBinding
import com.sysaro.rapid.drama.show.databinding.LoadingBinding
import com.sysaro.rapid.drama.show.databinding.PlayerBinding2
import show.PlaybackViewModel

/**
 * Shows the poster and description of one episode and plays it with TTVideoEngine.
 */
class DramaPlayerFragment : BaseBindingFragment<PlayerBinding2>() {

    /**
     * Scoped to this fragment by viewModels(); it receives the flag updates for the loaded data
     * and supplies the updates observed in initViews.
     */
    val viewModel by viewModels<PlaybackViewModel>()
    /**
     * Parsed from the arguments in loadData; stays null when the argument is missing, empty or
     * malformed, which also turns the info-area tap and the first-show update into no-ops.
     */
    var lpData: LpasData? = null

    /**
     * Playback position in ms (EngineCallback stores it); QNPlayActivity resumes there.
     */
    var episodeIndex: Int = 0
    /**
     * Created in loadData and released and cleared in onDestroyView.
     */
    var videoEngine: TTVideoEngine? = null



    override fun loadData() {
        // A missing argument and a stored empty string both end at the early return below.
        val jsonString = arguments?.getString("lp_data_key", "") ?: ""
        if (jsonString.isEmpty()) return
        // Only JsonSyntaxException is caught; malformed JSON leaves lpData null and the method
        // returns before touching any view or creating the engine.
        lpData = try {
            Gson().fromJson<LpasData>(jsonString, object : TypeToken<LpasData>() {}.type)
        } catch (e: JsonSyntaxException) {
            null
        }
        if (lpData == null) return
        binding.placeholderImage.setImageResource(R.drawable.fragment_play_return_uncollected)
        binding.episodeInfo.hiddenText.isVisible = false
        // Glide loads the page value asynchronously into posterImage, applying CenterCrop as a
        // bitmap transform.
        Glide.with(mContext).load(lpData?.page).apply(RequestOptions.bitmapTransform(CenterCrop())).into(binding.posterImage)
        binding.episodeInfo.titleText.setText(lpData?.nmort)
        binding.episodeInfo.descriptionText.setText(lpData?.dconf)
        // The engine is built only after parsing succeeds, so a fragment without valid data never
        // creates one; the callback keeps a reference to this fragment.
        videoEngine = TTVideoEngine(mContext, 0).apply {
            setIntOption(602, 1000)
            setIntOption(21, 1)
            setVideoEngineCallback(EngineCallback(this@DramaPlayerFragment))
        }
        // Registered after the engine is assigned, so no surface callback arriving from here on
        // finds videoEngine null.
        binding.videoView.setSurfaceTextureListener(SurfaceListener2(this))
    }

    /**
     * Inflates the layout without attaching it and resolves each child by id; a missing view
     * throws NullPointerException naming the resource, so a layout mismatch fails here rather than
     * later.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PlayerBinding2 {
        val rootView = inflater.inflate(R.layout.fragment_drama_player, container, false)
        val id = R.id.placeholder_image
        val placeholderImage = ViewBindings.findChildViewById<View>(rootView, id) as LottieAnimationView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        val id1 = R.id.error_layout
        val errorLayoutView = ViewBindings.findChildViewById<View>(rootView, id1)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id1)))
        AdBodyBinding.bind(errorLayoutView)
        val id2 = R.id.poster_image
        val posterImage = ViewBindings.findChildViewById<View>(rootView, id2) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id2)))
        val id3 = R.id.play_button
        val playButton = ViewBindings.findChildViewById<View>(rootView, id3) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id3)))
        val id4 = R.id.episode_info
        val episodeInfoView = ViewBindings.findChildViewById<View>(rootView, id4)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id4)))
        // These four lookups search inside the included episode-info view, not the root, so their
        // ids only need to exist within that view.
        val id5 = R.id.description_text
        val descriptionText = ViewBindings.findChildViewById<View>(episodeInfoView, id5) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(episodeInfoView.resources.getResourceName(id5)))
        val id6 = R.id.hidden_text
        val hiddenText = ViewBindings.findChildViewById<View>(episodeInfoView, id6) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(episodeInfoView.resources.getResourceName(id6)))
        val id7 = R.id.info_click_area
        val infoClickArea = ViewBindings.findChildViewById<View>(episodeInfoView, id7) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(episodeInfoView.resources.getResourceName(id7)))
        val id8 = R.id.name
        val nameText = ViewBindings.findChildViewById<View>(episodeInfoView, id8) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(episodeInfoView.resources.getResourceName(id8)))
        // The included view must be a ConstraintLayout or this cast throws ClassCastException.
        val card = EpisodeInfoCardBinding(episodeInfoView as ConstraintLayout, descriptionText, hiddenText, infoClickArea, nameText)
        val id9 = R.id.loading_layout
        val loadingLayoutView = ViewBindings.findChildViewById<View>(rootView, id9)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id9)))

        val episodeRowBinding = loadingLayoutView.let { LoadingBinding.bind(it) }
        val id10 = R.id.video_view
        val textureView = ViewBindings.findChildViewById<View>(rootView, id10) as TextureView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id10)))
        // Arguments must follow PlayerBinding2's constructor order, and the root must be a
        // ConstraintLayout.
        return PlayerBinding2(
            rootView as ConstraintLayout,
            placeholderImage,
            posterImage,
            playButton,
            card,
            episodeRowBinding,
            textureView
        )
    }

    override fun setListeners() {

        binding.playButton.setOnClickListener {
            // Comparing with true treats a null engine as not playing, so the else branch runs and
            // the null-safe play() does nothing.
            if (videoEngine?.isPlaying == true) {
                videoEngine?.pause()
            } else {
                videoEngine?.play()
            }
        }
        // Tapping the video only pauses; the collect icon toggles the favourite.
        binding.videoView.setOnClickListener { videoEngine?.pause() }
        binding.placeholderImage.setOnClickListener(ControlClickListener(this, 3))
        binding.episodeInfo.infoClickArea.setOnClickListener {
            lpData?.apply {
                // The flag update runs on Dispatchers.Default in viewModelScope, so it does not
                // block the click and is not tied to this view; the ad request below starts
                // without waiting for it.
                viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.updateLpasFlag(this@apply) }
                showAdForEpisode(this, 1)
            }
        }
    }

    override fun initViews() {
        // Observed with viewLifecycleOwner, so the handler stops receiving updates once this view
        // is destroyed.
        viewModel.updates.observe(viewLifecycleOwner) { PlaybackLifecycleHandler(this, 0).invoke(it) }
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops playback whenever the fragment leaves the foreground; onResume
        // restarts it.
        videoEngine?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Nothing happens on the first resume; on each later one the loading row is shown and
        // playback resumes.
        if (!firstResume) {
            binding.loadingRow.loadingContainer.isVisible = true
            binding.loadingRow.loadingAnimation.playAnimation()
            videoEngine?.play()
        }
    }

    override fun onFirstShow() {
        // Runs the same flag update as an info-area tap, on Dispatchers.Default; with null lpData
        // nothing is launched.
        lpData?.let { data ->
            viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.updateLpasFlag(data) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // runCatching swallows any exception from the teardown, so onDestroyView always completes;
        // if one step throws, the remaining steps and the null assignment are skipped.
        runCatching {
            // Teardown goes pause, stop, then asynchronous release; clearing the field afterwards
            // turns every later null-safe call into a no-op.
            videoEngine?.apply {
                pause()
                stop()
                releaseAsync()
            }
            videoEngine = null
        }
    }

    /**
     * Requests an ad tied to the given data; mContext must be an AppCompatActivity or the cast
     * throws. After the ad QNPlayActivity opens at episode currentEpisode.
     */
    fun showAdForEpisode(data: LpasData, currentEpisode: Int) {
        AdManager.showAd(
            adSense = "other_sense",
            dramaId = data.schamp,
            adData = AdManager.yellowAd,
            activity = mContext as AppCompatActivity,
            onPrepare = SingletonFactory(19),
            onStatus = EventDispatcher(data),
            onClickResult = EventDispatcher(16),
            onShowStart = EventDispatcher(17),
            onImpressResult = EventDispatcher(18),
            onFinished = PlayTrackingAction(currentEpisode, 1, this, data)
        )
    }
}
