/*
 * Keeps one shared connection to a Connect SDK device and casts AudioItem media to it.
 * connectDevice starts a connection whose outcome returns through deviceListener into bindDevice,
 * which caches the device's MediaPlayer, MediaControl and VolumeControl capabilities and
 * subscribes playStateListener. playMedia, the seek helper and the volume helper then act through
 * those cached capabilities. Local files are served to the TV through VideoRangeServer, and image
 * items advance through a coroutine slideshow in setPlaying that calls playMedia with next. State
 * changes are broadcast as EventBus strings such as "play", "pause", "finish" and "refresh_cast".
 */
package app.remote3

import analytics.Analytics
import appbase.AppHolder
import media.MediaType as MediaKind
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.command.ServiceCommandError
import com.ixsavo.control.tv.samsung.smartthings.R
import tv.TvConnectionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import downloader.VideoUrls
import localserver.LocalServerHelper
import model.Album
import model.AudioItem
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern
import kotlin.random.Random

/**
 * 投放管理类
 * 设备连接与状态监听
 * 媒体投放：播放/暂停/快进/快退/音量
 * 本地媒体：开启服务，释放服务
 */
class CastManager {
    /**
     * Set only by bindDevice, so it is non-null only after deviceListener has reported a ready
     * device.
     */
    var connectedDevice: ConnectableDevice? = null
        private set

    /**
     * When true, next and previous step through the list in order; when false, the video and audio
     * lists yield a random element. Album images always step in order.
     */
    var sequential: Boolean = true

    private val scope: CoroutineScope by lazy { MainScope() }

    /**
     * When false, local URLs are cast as given and any running range server is shut down.
     */
    var localServerEnabled = true
    private var mediaPlayer: MediaPlayer? = null
    var mediaControl: MediaControl? = null
    var volumeControl: VolumeControl? = null
    /**
     * Set by CastLaunchListener on each successful launch; its session is closed before the next
     * launch and on reset.
     */
    var launchObject: MediaPlayer.MediaLaunchObject? = null

    /**
     * Updated by playStateListener for non-image media and by setPlaying.
     */
    var playState: MediaControl.PlayStateStatus? = null
        private set
    /**
     * Photo slideshow coroutine, cancelled by every setPlaying call and by reset.
     */
    private var playbackJob: Job? = null

    var lastLoggedTitle: String? = null

    /**
     * Assigned at the start of playMedia before any check, so it names the requested item even
     * when the cast fails.
     */
    var currentMedia: AudioItem? = null
        private set

    /**
     * Used as the source of neighbours for image items only.
     */
    var currentPlaylist: Album? = null
    /**
     * Held on a 0 to 100 scale and changed only by adjustVolume; it is not read back from the
     * device.
     */
    var volume = 0f

    val devices = ArrayList<ConnectableDevice>()


    /**
     * Receives the outcome of connect in connectDevice; pairing and capability changes are
     * ignored.
     */
    private val deviceListener = object : ConnectableDeviceListener {
        override fun onPairingRequired(
            device: ConnectableDevice?,
            service: DeviceService?,
            pairingType: DeviceService.PairingType?
        ) {
        }

        override fun onCapabilityUpdated(
            device: ConnectableDevice?,
            added: MutableList<String>?,
            removed: MutableList<String>?
        ) {
        }

        override fun onConnectionFailed(
            device: ConnectableDevice?,
            error: ServiceCommandError?
        ) {
            // A failed connection leaves nothing bound, so the capability fields become null and
            // isCurrentDeviceConnected returns false.
            bindDevice(null)
        }

        override fun onDeviceDisconnected(device: ConnectableDevice?) {
            bindDevice(null)
        }

        override fun onDeviceReady(device: ConnectableDevice?) {
            bindDevice(device)
        }
    }


    /**
     * Null clears every capability and the device; playState and currentMedia are left as they
     * are.
     */
    private fun bindDevice(device: ConnectableDevice?) {
        if (device == null) {
            mediaControl = null
            mediaPlayer = null
            volumeControl = null
            connectedDevice = null
        } else {
            mediaPlayer = device.getCapability(MediaPlayer::class.java)
            mediaControl = device.getCapability(MediaControl::class.java)
            volumeControl = device.getCapability(VolumeControl::class.java)
            connectedDevice = device
            // Subscribing here means play state events arrive only once a device is ready.
            mediaControl?.subscribePlayState(playStateListener)
        }
        log("connect status ${device?.isConnected == true}")
    }

    /**
     * Passed to MediaPlayer.playMedia. The callback gets true on launch and false on error, and
     * analytics fire only for non-silent casts of local files, meaning an empty source.
     */
    class CastLaunchListener(
        private val callback: ((Boolean) -> Unit)?,
        private val owner: CastManager,
        private val silent: Boolean,
        private val media: AudioItem,
    ) :
        MediaPlayer.LaunchListener {
        override fun onSuccess(p0: Any?) {
            // Keeps the launch object so the owner can close its session before the next cast.
            owner.launchObject = p0 as MediaPlayer.MediaLaunchObject?
            //cast事件
            if (!silent) {
                val source = media.source
                if (source.isNullOrEmpty()) {
                    when {
                        media.mediaType.equals("video", ignoreCase = true) ->
                            Analytics.logEvent("local_file_success_cast", "video")

                        media.mediaType.equals("image", ignoreCase = true) ->
                            Analytics.logEvent("local_file_success_cast", "photo")

                        media.mediaType.equals("audio", ignoreCase = true) ->
                            Analytics.logEvent("local_file_success_cast", "music")
                    }
                }
            }
            callback?.invoke(true)
        }

        override fun onError(p0: ServiceCommandError?) {
            callback?.invoke(false)
        }
    }

    /**
     * The callback gets false for an empty URL, no connected device, a local server that fails to
     * start, a device without MediaPlayer, or any exception; otherwise the result comes through
     * CastLaunchListener. silent skips analytics and is used by the slideshow.
     */
    fun playMedia(media: AudioItem, silent: Boolean, callback: ((Boolean) -> Unit)?) {
        try {
            lastLoggedTitle=null
            currentMedia = media
            if (!silent) {
                logCastStart(media)
            }
            // This comparison is case-sensitive, so only "image" keeps a running slideshow alive;
            // any other type cancels the loop and posts "pause".
            if (!media.mediaType.equals("image")) {
                setPlaying(false)
            }
            if (media.url.isEmpty()) {
                callback?.invoke(false)
                return
            }
            if (!isCurrentDeviceConnected()) {
                callback?.invoke(false)
                return
            }
            var castUrl = media.url
            if (localServerEnabled && LocalServerHelper.isLocalMedia(castUrl)) {
                val provider = VideoRangeServer.provider
                // getInstance runs under the provider's lock.
                val localServer = synchronized(provider) {
                    provider.getInstance()
                }
                try {
                    localServer.url = castUrl
                    // Start the server only when it is not running. A running server just gets the
                    // new url.
                    if (!localServer.isAlive) {
                        localServer.start()
                    }
                } catch (e: Exception) {
                    e.toString()
                    // Without its server the file can't reach the TV, so the cast fails here.
                    callback?.invoke(false)
                    return
                }
                // The millisecond timestamp makes each launch URL different, even when the same
                // file is cast again.
                castUrl =
                    "http://${LocalServerHelper.localHostAddress()}:${LocalServerHelper.port()}/youtubeVideo?time=${System.currentTimeMillis()}"
            } else {
                // A remote URL needs no local server, so any running one is stopped.
                VideoRangeServer.InstanceProvider.shutdown()
            }
            castUrl = LocalServerHelper.transformUrl(castUrl)
            // The current playback is stopped and the old launch session closed before the new
            // media is launched.
            mediaControl?.stop(null)
            launchObject?.launchSession?.close(null)
            val mediaInfo =
                MediaInfo.Builder(castUrl, media.mediaType)
                    .setTitle(sanitizeTitle(media.title))
                    .setDescription(AppHolder.context.getString(R.string.app_name))
                    .build()
            // Checked after the stop and session close, so a device without MediaPlayer still has
            // its previous playback stopped.
            val player = mediaPlayer ?: run {
                callback?.invoke(false)
                return
            }
            player.playMedia(
                mediaInfo,
                false,
                CastLaunchListener(callback, this, silent, media)
            )
        } catch (e: Exception) {
            log("cast media error ${e.message}")
            callback?.invoke(false)
        }
    }

    /**
     * Steps one unit within 0 to 100 and sends the fraction to the device; for example, 37 stepped
     * up becomes 38 and is sent as 0.38.
     */
    fun adjustVolume(down: Boolean) {
        volume = if (down) {
            if (volume - 1 < 0) 0f else volume.toFloat() - 1
        } else {
            if (volume + 1 > 100) 100f else volume.toFloat() + 1
        }
        volumeControl?.setVolume(volume / 100, null)
    }

    /**
     * Does nothing when a device already counts as connected or when no discovered device has this
     * IP. Otherwise the result arrives asynchronously through deviceListener.
     */
    fun connectDevice(willConnectDeviceIp: String) {
        if (isCurrentDeviceConnected()) {
            return
        }
        val device = devices.firstOrNull { d ->
            d.ipAddress == willConnectDeviceIp
        } ?: return
        device.apply {
            // Clearing the listeners and disconnecting first means only deviceListener reacts to
            // this connect.
            listeners.clear()
            disconnect()
            addListener(deviceListener)
            connect()
            log("connect : $ipAddress")
        }
    }

    /**
     * Clearing currentMedia also ends the slideshow loop condition, in addition to the job being
     * cancelled below.
     */
    fun reset() {
        currentMedia = null
        currentPlaylist = null
        playState = null
        mediaControl?.stop(null)
        playbackJob?.cancel()
        launchObject?.launchSession?.close(null)
        VideoRangeServer.InstanceProvider.shutdown()
        EventBus.getDefault().post("refresh_cast")
    }

    /* ========== Next / Prev ========== */

    val previous: AudioItem?
        get() = neighbourOf(forward = false)

    val next: AudioItem?
        get() = neighbourOf(forward = true)

    /**
     * Returns null when there is no current item, for items that have a browser source, or for an
     * unknown media type.
     */
    private fun neighbourOf(forward: Boolean): AudioItem? {
        val cur = currentMedia ?: return null
        if (!cur.source.isNullOrEmpty()) return null
        val kind = mediaKindOf(cur) ?: return null
        return when (kind) {
            MediaKind.VIDEO -> listNeighbour(cur, MediaRepository.videoItems, forward)
            MediaKind.IMAGE -> albumNeighbour(cur, forward)
            else -> listNeighbour(cur, MediaRepository.audioItems, forward)
        }
    }

    private fun mediaKindOf(item: AudioItem): MediaKind? = when {
        item.mediaType.equals("video", true) -> MediaKind.VIDEO
        item.mediaType.equals("audio", true) -> MediaKind.AUDIO
        item.mediaType.equals("image", true) -> MediaKind.IMAGE
        else -> null
    }

    private fun listNeighbour(
        current: AudioItem,
        list: List<AudioItem>,
        forward: Boolean
    ): AudioItem? {
        // In random mode the index is drawn at random and may land on the current item itself.
        val index = if (sequential) list.indexOf(current)
        else Random.nextInt(list.size)
        if (index < 0 || index >= list.size) return null
        // Sequential mode wraps around: in a list of 5, forward from index 4 gives index 0 and
        // backward from 0 gives index 4.
        return if (!sequential) list[index]
        else if (forward) list[(index + 1) % list.size]
        else list[if (index - 1 < 0) list.size - 1 else index - 1]
    }

    private fun albumNeighbour(current: AudioItem, forward: Boolean): AudioItem? {
        val list = currentPlaylist?.items
        if (list.isNullOrEmpty()) return null
        // indexOf relies on AudioItem equality, so an item that is not in the current album yields
        // null.
        val index = list.indexOf(current)
        if (index < 0 || index >= list.size) return null
        return if (forward) list[(index + 1) % list.size]
        else list[if (index - 1 < 0) list.size - 1 else index - 1]
    }

    /**
     * Returns true only if the bound device reports itself connected and its IP matches
     * TvConnectionManager.currentIp after refresh.
     */
    fun isCurrentDeviceConnected(): Boolean {
        connectedDevice?.run {
            if (isConnected) {
                TvConnectionManager.refresh()
                if (TvConnectionManager.currentIp == connectedDevice?.ipAddress) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 从列表中移除
     */
    fun removeDevice(clear: ConnectableDevice?, clearAll: Boolean) {
        // When clearAll is true, the clear argument is ignored.
        if (clearAll) {
            devices.clear()
        } else {
            devices.remove(clear)
        }
    }

    /* 播放状态监听器 */
    private val playStateListener = object : MediaControl.PlayStateListener {
        // Photo items are skipped because their play state is driven by the slideshow in
        // setPlaying.
        override fun onSuccess(p0: Any?) {
            val status = p0 as MediaControl.PlayStateStatus?
            println("--->playStatus:${status?.name}")
            val cur = currentMedia
            // With no current item, the expression yields null, which does not equal "image", so
            // the status is still recorded.
            val isPhoto = cur?.mediaType.equals("image", ignoreCase = true)
            if (!isPhoto) {
                println("--->playStatus:${status?.name}")
                when (status) {
                    MediaControl.PlayStateStatus.Playing -> {
                        playState = status
                        EventBus.getDefault().post("play")
                    }

                    MediaControl.PlayStateStatus.Finished -> {
                        playState = status
                        EventBus.getDefault().post("finish")
                    }

                    else -> {
                        // Every other status, including null, is recorded as Paused.
                        playState = MediaControl.PlayStateStatus.Paused
                        EventBus.getDefault().post("pause")
                    }
                }
            }
        }

        override fun onError(p0: ServiceCommandError?) {
            println("--->playStatus:$p0")
        }
    }

    /**
     * Removes every character outside the 0x00 to 0x7F range, so "Café" becomes "Caf", then
     * applies emojiPattern to the result.
     */
    fun sanitizeTitle(input: String): String {
        // 移除非 ASCII 字符
        val asciiOnly = Pattern.compile("[^\\x00-\\x7F]").matcher(input).replaceAll("")
        // 移除常见 emoji（Unicode 范围）
        return emojiPattern.matcher(asciiOnly).replaceAll("")
    }

    private val emojiPattern = Pattern.compile(
        "[\uD83C\uDF00-\uD83D\uDDFF]", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
    )

    /**
     * Jumps 10 seconds. Forward is capped at the current item's duration, or 0 when there is none,
     * and backward is capped at 0. For example, position 55_000 with duration 60_000 gives 60_000.
     */
    fun seekRelative(position: Long, forward: Boolean) {
        val target = if (forward) {
            (position + 10_000).coerceAtMost(currentMedia?.durationMs ?: 0L)
        } else {
            (position - 10_000).coerceAtLeast(0L)
        }
        mediaControl?.seek(target, null)
    }

    /**
     * Passing false only cancels the loop and posts "pause"; it sends nothing to the device.
     * Passing true starts the slideshow.
     */
    fun setPlaying(playing: Boolean) {
        playbackJob?.cancel()
        if (playing) {
            EventBus.getDefault().post("play")
            playState = MediaControl.PlayStateStatus.Playing
            // Launched on MainScope, so each playMedia call from the loop runs on the main thread.
            playbackJob = scope.launch {
                var acc = 0
                // The loop stops when reset clears currentMedia, or at the break when no next item
                // exists.
                while (currentMedia!=null) {
                    acc += 1000
                    log("photo position $acc")
                    EventBus.getDefault().post(PhotoLoopPosition(acc))
                    // Position 1000 is posted immediately, so the first switch comes about 7 s
                    // after start and later ones every 8 s.
                    if (acc >= 8000) {
                        acc = 0
                        val next = next
                        if (next != null) {
                            playMedia(next, true, null)
                            EventBus.getDefault().post("refresh_cast")
                        } else {
                            EventBus.getDefault().post("pause")
                            break
                        }
                    }
                    delay(1000)
                }
            }
        } else {
            EventBus.getDefault().post("pause")
            playState = MediaControl.PlayStateStatus.Paused
        }
    }

    companion object {

        class CastManagerFactory {
            companion object {
                private var instance: CastManager? = null

                @Synchronized
                fun getInstance(): CastManager {
                    return instance ?: CastManager().apply { instance = this }
                }
            }
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): CastManager {
            return CastManagerFactory.getInstance()
        }

        @JvmStatic
        fun platformOf(source: String): String = when {
            VideoUrls.isYoutubeUrl(source) -> "youtube"
            VideoUrls.isInstagramUrl(source) -> "ins"
            VideoUrls.isFacebookUrl(source) -> "fb"
            else -> source
        }

        /**
         * Browser sources are logged by platform and local files by type; any other type logs
         * nothing.
         */
        private fun logCastStart(media: AudioItem) {
            val source = media.source
            if (!source.isNullOrEmpty()) {
                Analytics.logEvent("browser_start_cast", platformOf(source))
                return
            }
            when {
                media.mediaType.equals("video", ignoreCase = true) ->
                    Analytics.logEvent("local_file_start_cast", "video")

                media.mediaType.equals("image", ignoreCase = true) ->
                    Analytics.logEvent("local_file_start_cast", "photo")

                media.mediaType.equals("audio", ignoreCase = true) ->
                    Analytics.logEvent("local_file_start_cast", "music")
            }
        }

        @JvmStatic
        fun log(word: String) {
            println("--->$word")
        }
    }
}
