/*
 * Shows the media item currently being cast (title, cover, duration and a live progress bar) and
 * wires the control buttons to listener objects. The CastManager singleton is the shared state:
 * refreshState reads its current media, media control and play state, and the polling coroutine
 * started by switchPosition asks the TV for the position once a second. String events posted on
 * the EventBus arrive on the main thread and either flip the play/pause button or rerun
 * refreshState. The binding must exist before registering on the bus, and the activity unregisters
 * in onDestroy.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.callbacks.ViewClickHandler
import app.remote3.CastManager
import app.remote3.DurationHandler
import app.remote3.MediaRepository
import app.remote3.PositionHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.connectsdk.service.capability.MediaControl
import com.ixsavo.control.tv.samsung.smartthings.R
import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityVideoAudioControlBinding
import app.media.CastClickListener
import app.dialog.WebRouterModeDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.media.MuteClickListener
import listener.ProgressChangeListener
import app.media.SwitchClickListener
import listener.ToggleClickListener
import app.media.VolumeDownClickListener
import listener.VolumeUpClickListener
import media.MediaType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import d3.RatingLaterClickListener
import ui.listener.ActionClickListener

class VideoAudioControlActivity : BaseActivity() {
    /**
     * Inflated in onCreate before any listener, event or refresh runs, because every other method
     * reads views through it.
     */
    lateinit var binding: ActivityVideoAudioControlBinding
    /**
     * The one position-polling coroutine; switchPosition cancels it before launching another, so
     * at most one poll loop runs.
     */
    var positionJob: Job? = null
    /**
     * Set only when CastManager has a current media item, so it keeps the previous item's value
     * when there is none.
     */
    var mediaType: MediaType? = null
    @JvmField
    var routeDialog: WebRouterModeDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoAudioControlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.txControlVolUp.text = getString(R.string.m_vol) + "+"
        binding.txControlVolDown.text = getString(R.string.m_vol) + "-"
        // Registered only after the binding is built, since castEvent writes to it straight away.
        EventBus.getDefault().register(this)

        // Fills title, cover and duration and starts position polling before the buttons are
        // wired.
        refreshState()
        binding.imgPageExit.setOnClickListener(ToggleClickListener(this, DEFAULT_VALUE))
        binding.txControlPower.setOnClickListener(RatingLaterClickListener(this, 2))
        binding.txControlOrder.setOnClickListener(ActivityClickListener(this, 2))
        binding.txControlRandom.setOnClickListener(ActionClickListener(this, 4))
        binding.txControlMute.setOnClickListener(MuteClickListener(1))
        binding.txControlVolDown.setOnClickListener(VolumeDownClickListener(1))
        binding.txControlVolUp.setOnClickListener(VolumeUpClickListener(1))
        binding.imgControlRewind.setOnClickListener(app.media.ActivityClickListener(this, 1))
        binding.imgControlForward.setOnClickListener(CastClickListener(this, 2))
        binding.imgControlLast.setOnClickListener(ToggleClickListener(this, 1))
        binding.imgControlNext.setOnClickListener(SwitchClickListener(this, 2))
        binding.imgControlPlayPause.setOnClickListener(ViewClickHandler(this, 3))
        binding.imgWebRoute.setOnClickListener(app.media.ActionClickListener(this, 2))
        binding.progressControl.setOnSeekBarChangeListener(ProgressChangeListener(this))
        // Random and order reflect the same sequential flag inverted, so exactly one of the two is
        // shown as selected.
        binding.txControlRandom.isSelected = !CastManager.getInstance().sequential
        binding.txControlOrder.isSelected = CastManager.getInstance().sequential
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun castEvent(event: String) {
        // Events delivered while the activity is closing are dropped instead of touching its
        // views.
        if (isFinishing) {
            return
        }
        // Any other string is ignored; "finish" and "pause" both leave the button in its
        // unselected state.
        when (event) {
            "finish" -> binding.imgControlPlayPause.isSelected = false
            "refresh_cast" -> refreshState()
            "play" -> binding.imgControlPlayPause.isSelected = true
            "pause" -> binding.imgControlPlayPause.isSelected = false
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        routeDialog = null
    }

    /**
     * Rebuilds the screen from CastManager's current media, then sets the play/pause state and
     * restarts polling; it is called at creation and on every "refresh_cast" event.
     */
    fun refreshState() {
        val castManager = CastManager.getInstance()
        val currentMedia = castManager.currentMedia
        if (currentMedia != null) {
            mediaType = currentMedia.mediaType
                .let { if (it.equals("video", true)) MediaType.VIDEO else if (it.equals("audio", true)) MediaType.AUDIO else null }
            // An unrecognised type leaves the screen as it was and skips both the play-state
            // update and the start of polling.
            if (mediaType == null) return
            binding.txPageTitle.text = currentMedia.title
            // True only when source is non-null and non-empty.
            val hasWebPage = !currentMedia.source.isNullOrEmpty()
            val url = currentMedia.url
            if (hasWebPage) {
                // Web media: keep the placeholder visible until the cover has loaded
                binding.imgWebRoute.visibility = View.VISIBLE
                binding.layoutWebDefault.visibility = View.VISIBLE
                binding.imgControlAudioCover.visibility = View.GONE
                binding.imgControlVideoCover.visibility = View.VISIBLE
                // Returning false from both callbacks lets Glide still put the drawable into the
                // view; on failure the placeholder simply stays visible.
                Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.layoutWebDefault.visibility = View.GONE
                        return false
                    }
                }).into(binding.imgControlVideoCover)
            } else {
                // Without a web source there is no placeholder; audio shows the audio cover and
                // loads no image.
                binding.layoutWebDefault.visibility = View.GONE
                if (mediaType == MediaType.VIDEO) {
                    binding.imgControlAudioCover.visibility = View.GONE
                    binding.imgControlVideoCover.visibility = View.VISIBLE
                    Glide.with(this).load(url).into(binding.imgControlVideoCover)
                } else {
                    binding.imgControlAudioCover.visibility = View.VISIBLE
                    binding.imgControlVideoCover.visibility = View.GONE
                }
            }
            // Progress is reset before the new duration arrives, so the old item's position is not
            // shown against the new length.
            binding.progressControl.progress = 0
            binding.txControlPosition.text = "00:00"
            val durationUpdater = DurationUpdater()
            val mediaDuration = currentMedia.durationMs
            // A known duration is used directly, otherwise it is requested from the TV
            if (mediaDuration != null && mediaDuration != 0L) {
                durationUpdater.invoke(mediaDuration)
            } else {
                // With no media control the request is skipped and the bar keeps its previous
                // maximum.
                castManager.mediaControl?.getDuration(DurationHandler(durationUpdater, castManager))
            }
        }

        binding.imgControlPlayPause.isSelected =
            castManager.playState == MediaControl.PlayStateStatus.Playing
        // Polling starts even with no current media; the loop then ends at its first check.
        switchPosition(true)
    }

    /**
     * Passing false only stops polling; passing true stops any running loop and starts a new one.
     */
    fun switchPosition(update: Boolean) {
        positionJob?.cancel()
        if (update) {
            // lifecycleScope cancels the loop when the activity is destroyed.
            positionJob = lifecycleScope.launch {
                val castManager = CastManager.getInstance()
                while (true) {
                    if (castManager.currentMedia == null) return@launch
                    // A new callback is made on each pass and given to PositionHandler with the
                    // manager.
                    val updateCallback = PositionUpdateCallback(this@VideoAudioControlActivity)
                    val mediaControl = castManager.mediaControl
                    mediaControl?.getPosition(PositionHandler(updateCallback, castManager))
                    // The finished check comes after the delay, so the request sent just before
                    // finishing still gets its second to answer.
                    delay(1000L)
                    if (castManager.playState == MediaControl.PlayStateStatus.Finished) return@launch
                }
            }
        }
    }

    /**
     * Sets the bar maximum in the same millisecond units the position uses, e.g. 185000 becomes
     * max 185000 and a label from formatDuration.
     */
    private inner class DurationUpdater : (Long) -> Unit {
        override operator fun invoke(duration: Long) {
            binding.progressControl.max = duration.toInt()
            binding.txControlDuration.text = MediaRepository.formatDuration(duration)
        }
    }

    private class PositionUpdateCallback(private val activity: VideoAudioControlActivity) : (Long) -> Unit {
        override operator fun invoke(position: Long) {
            // Progress and max share units, so the thumb's place matches the position label.
            activity.binding.progressControl.progress = position.toInt()
            activity.binding.txControlPosition.text = MediaRepository.formatDuration(position)
        }
    }


    /**
     * Play/pause was tapped: position polling stops while paused and runs again on play. The button
     * itself follows the TV's answer ("play"/"pause" events), so the command sent is read from it.
     */
    fun setPlaying(playing: Boolean) {
        // Paused means no more polling; playing restarts it with a fresh request on the first
        // pass.
        switchPosition(playing)
    }

    companion object {
        /**
         * Value handed to ToggleClickListener by the exit button.
         */
        const val DEFAULT_VALUE = 0
    }
}
