/*
 * Lets one object, holding a single target and a mode, stand in for several callback interfaces.
 * Each method casts target to the type it expects, so an instance built for one use fails with
 * ClassCastException if it is invoked through another interface. apply is the only method that
 * reads mode; its default branch posts a gzipped JSON payload over HTTP and turns the reply into a
 * response with a status, a redirect URL and a wait time. onItemClick starts casting a photo or
 * opens the device screen, refresh pushes discovered devices into the device list, and then clears
 * the config cache before handing experiments and update state onward.
 */
package mediation.callback;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.arch.core.util.Function;

import com.applovin.impl.fi;
import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.applovin.mediation.adapter.MaxAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.ixsavo.control.tv.samsung.smartthings.adapter.DeviceAdapter;
import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityPhotoListBinding;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.BaseActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.DeviceActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.PhotoControlActivity;
import com.ixsavo.control.tv.samsung.smartthings.ui.activity.PhotoListActivity;

import analytics.Analytics;
import app.remote3.CastDeviceManager;
import app.remote3.CastManager;
import app.remote3.MediaRepository;

import encoders.JsonEncoderSettings;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import model.Album;
import model.AudioItem;

import util.ClickGuard;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;

import protocol.UploadResponse;

public final class CallbackHandler implements MaxAdapter.OnCompletionListener, Function, Continuation, CastDeviceManager.RefreshListener, OnItemClickListener {
    // Selects which of the wrapped callbacks this instance performs.
    public final int mode;
    /**
     * Receiver for whichever callback fires. It must match the interface the instance is
     * registered under, since each method casts it without checking.
     */
    public final Object target;

    /**
     * mode matters only to apply; onCompletion, onItemClick, refresh and then ignore it.
     */
    public CallbackHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCompletion(MaxAdapter.InitializationStatus status, String errorMessage) {
        // Passes the status and message through unchanged to the static b, with target as the
        // first argument.
        com.applovin.impl.mediation.e_2.b((fi) this.target, status, errorMessage);
    }

    @Override
    public final Object apply(Object p0) {
        // Checked exceptions from the I/O below are caught at the end and rethrown unchanged,
        // because Function.apply declares none.
        try {
            switch (this.mode) {
                case 1:
                    return b_2.D((b_2) this.target, (tl) p0);
                case 2:
                    return AppLovinNativeAdImpl.b((AppLovinNativeAdImpl) this.target, (tl) p0);
                // Any mode other than 1 or 2 lands here, treating p0 as the request and target as
                // the backend that sends it.
                default: {
                    transport.TransportBackend.Request request = (transport.TransportBackend.Request) p0;
                    transport.TransportBackend transportBackend = (transport.TransportBackend) this.target;
                    // getClass throws NullPointerException if target is null, before any
                    // connection is opened.
                    transportBackend.getClass();
                    URL url = request.url;
                    if (Log.isLoggable(logging.Logger.tag("CctTransportBackend"), 4)) {
                        String.format("Making request to: %s", url);
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s), while the read timeout
                    // comes from the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(transportBackend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed here; a 301, 302 or 307 is handed back to the
                    // caller with its Location, further below.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Write the gzipped request body; network failures map to 500, encoding and I/O failures to 400.
                    try {
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            // The JSON writer writes through a buffered character writer into the
                            // gzip stream, which compresses into the connection's output stream.
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                encoders.EncoderConfig encoderConfig = transportBackend.encoder;
                                protocol.Payload payload = request.payload;
                                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                                JsonEncoderSettings bannerSpec = encoderConfig.spec;
                                encoders.JsonWriter jsonWriter = new encoders.JsonWriter(bufferedWriter, bannerSpec.objectEncoders, bannerSpec.valueEncoders, bannerSpec.fallbackEncoder, bannerSpec.ignoreNullValues);
                                jsonWriter.write(payload);
                                jsonWriter.finish();
                                // Flushing moves buffered text into the gzip stream before close
                                // writes the gzip trailer; without it the body would be cut short.
                                jsonWriter.writer.flush();
                            } catch (Throwable writeFailure) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable closeFailure) {
                                    writeFailure.addSuppressed(closeFailure);
                                }
                                throw writeFailure;
                            }
                            gZIPOutputStream.close();
                        } catch (Throwable streamFailure) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeFailure) {
                                    streamFailure.addSuppressed(closeFailure);
                                }
                            }
                            throw streamFailure;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (UnknownHostException | ConnectException networkError) {
                        logging.Logger.tag("CctTransportBackend");
                        return new transport.TransportBackend.Response(500, null, 0L);
                    } catch (encoding.EncodingException | IOException writeError) {
                        logging.Logger.tag("CctTransportBackend");
                        return new transport.TransportBackend.Response(400, null, 0L);
                    }
                    // This runs only after the body is fully written and closed.
                    int responseCode = connection.getResponseCode();
                    Integer statusCode = responseCode;
                    if (Log.isLoggable(logging.Logger.tag("CctTransportBackend"), 4)) {
                        String.format("Status Code: %d", statusCode);
                    }
                    logging.Logger.log("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    logging.Logger.log("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                    // Example: a 307 with a Location header yields a response of 307, that URL,
                    // and a wait of 0.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String headerField = connection.getHeaderField("Location");
                        return new transport.TransportBackend.Response(responseCode, new URL(headerField), 0L);
                    } else if (responseCode != 200) {
                        return new transport.TransportBackend.Response(responseCode, null, 0L);
                    } else {
                        // Only a 200 reads the body, and the wait time parsed from it becomes the
                        // response's third field.
                        InputStream inputStream = connection.getInputStream();
                        transport.TransportBackend.Response response;
                        try {
                            InputStream bodyStream;
                            // The body is unzipped only when the server labels it gzip; otherwise
                            // the raw stream is parsed.
                            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                                bodyStream = new GZIPInputStream(inputStream);
                            } else {
                                bodyStream = inputStream;
                            }
                            try {
                                UploadResponse parsed = UploadResponse.parse(new BufferedReader(new InputStreamReader(bodyStream)));
                                response = new transport.TransportBackend.Response(responseCode, null, parsed.waitMillis);
                            } catch (Throwable readFailure) {
                                if (bodyStream != null) {
                                    try {
                                        bodyStream.close();
                                    } catch (Throwable closeFailure) {
                                        readFailure.addSuppressed(closeFailure);
                                    }
                                }
                                throw readFailure;
                            }
                            if (bodyStream != null) {
                                bodyStream.close();
                            }
                        } catch (Throwable inputFailure) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable closeFailure) {
                                    inputFailure.addSuppressed(closeFailure);
                                }
                            }
                            throw inputFailure;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return response;
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PhotoListActivity photoListActivity = (PhotoListActivity) this.target;
        int requestCode = PhotoListActivity.REQUEST_CODE;
        // Throws if the activity is null. The view check below likewise rejects a null view even
        // though the view is never used.
        Intrinsics.checkNotNullParameter(photoListActivity, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // Nothing happens on an empty list, a position outside 0..count-1, or when ClickGuard
        // refuses.
        if (!adapter.getData().isEmpty() && position >= 0 && position < adapter.getItemCount() && ClickGuard.check()) {
            BaseQuickAdapter baseQuickAdapter = photoListActivity.adapter;
            if (baseQuickAdapter != null) {
                AudioItem audioItem = (AudioItem) baseQuickAdapter.getItem(position);
                if (audioItem != null) {
                    // Casting happens only when casting is allowed and the current device is
                    // connected; otherwise the device screen opens instead.
                    if (BaseActivity.canCast() && CastManager.getInstance().isCurrentDeviceConnected()) {
                        ActivityPhotoListBinding activityPhotoListBinding = photoListActivity.binding;
                        Intrinsics.checkNotNull(activityPhotoListBinding);
                        int selectedTabPosition = activityPhotoListBinding.tabLayout.getSelectedTabPosition();
                        // The selected tab's index picks the album used as the playlist. Example:
                        // with 2 albums, tab 2, or -1 when no tab is selected, does nothing at
                        // all, and the return also skips the device screen.
                        if (selectedTabPosition >= 0) {
                            ArrayList<Album> albums = MediaRepository.INSTANCE.getImageItems();
                            if (selectedTabPosition < albums.size()) {
                                // Playback is marked stopped before the new item plays. The
                                // playlist is then set, a refresh_cast event is posted on the
                                // default bus, and the photo control screen opens.
                                CastManager.getInstance().setPlaying(false);
                                CastManager.getInstance().playMedia(audioItem, false, null);
                                CastManager.getInstance().setCurrentPlaylist(albums.get(selectedTabPosition));
                                EventBus.getDefault().post("refresh_cast");
                                photoListActivity.startActivity(new Intent(photoListActivity, PhotoControlActivity.class));
                            }
                        }
                        return;
                    }
                    photoListActivity.startActivity(new Intent(photoListActivity, DeviceActivity.class));
                }
            }
        }
    }

    @Override
    public final void refresh() {
        DeviceActivity deviceActivity = (DeviceActivity) this.target;
        int requestCode = DeviceActivity.REQUEST_CODE;
        // Nothing happens once the activity is finishing, so a late discovery callback leaves a
        // closing screen alone.
        if (!deviceActivity.isFinishing()) {
            DeviceAdapter deviceAdapter = deviceActivity.deviceAdapter;
            if (deviceAdapter != null) {
                // Each refresh replaces the adapter's contents with the full current device list
                // from the singleton.
                deviceAdapter.setDevices(CastDeviceManager.getInstance().devices);
                // firstLoad makes this a one-time step. The first refresh that leaves at least one
                // device logs the display event and hides the searching state, while refreshes
                // with zero devices keep it pending.
                if (deviceActivity.firstLoad) {
                    DeviceAdapter deviceAdapter2 = deviceActivity.deviceAdapter;
                    if (deviceAdapter2 != null && deviceAdapter2.getItemCount() > 0) {
                        deviceActivity.firstLoad = false;
                        Analytics.logEvent("connect_device_display", "connect_list_display");
                        deviceActivity.showSearching(false);
                    }
                }
            }
        }
    }

    @Override
    public final Object then(Task task) {
        config.RemoteConfig remoteConfig = (config.RemoteConfig) this.target;
        // getClass throws NullPointerException on a null target before the task is inspected.
        remoteConfig.getClass();
        // Returns true on success and false otherwise; a failed task leaves the cache, the
        // experiments and the listeners untouched.
        if (task.isSuccessful()) {
            configstore.ConfigCache configCache = remoteConfig.cache;
            // Under the cache's own lock, the cached task is replaced with one already completed
            // with null, and then storage is cleared.
            synchronized (configCache) {
                configCache.cachedTask = Tasks.forResult(null);
            }
            configCache.storage.clear();
            configstore.ConfigContainer container = (configstore.ConfigContainer) task.getResult();
            // A successful task with a null result still clears the cache and returns true, but
            // skips the experiments and the listeners.
            if (container != null) {
                JSONArray experimentsJson = container.experiments;
                abtesting.ExperimentManager experimentManager = remoteConfig.experimentManager;
                if (experimentManager != null) {
                    // Parse and experiment errors are swallowed, so a bad experiments array does
                    // not stop the listener dispatch below.
                    try {
                        experimentManager.replaceAll(config.RemoteConfig.parseExperiments(experimentsJson));
                    } catch (JSONException | abtesting.ExperimentException ignored) {
                    }
                }
                updates.UpdateDispatcher updateDispatcher = remoteConfig.updateDispatcher;
                updateDispatcher.getClass();
                try {
                    // The container is converted once, and the same state goes to every listener,
                    // each in its own task on the dispatcher's executor. If conversion throws, no
                    // listener is notified.
                    configupdate.UpdateState state = updateDispatcher.converter.convert(container);
                    Iterator it = updateDispatcher.listeners.iterator();
                    while (it.hasNext()) {
                        updateDispatcher.executor.execute(new tasks.DispatchTask(5, (configupdate.UpdateListener) it.next(), state));
                    }
                } catch (config.ConfigException ignored) {
                }
            }
            return true;
        }
        return false;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
