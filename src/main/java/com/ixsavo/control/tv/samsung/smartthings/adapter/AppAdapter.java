/*
 * Binds a list of TvApp entries to a RecyclerView, each row showing an icon decoded from the app's
 * Base64 string. Taps are handled by an AppClickListener built with this adapter and the bound
 * app.
 */
package com.ixsavo.control.tv.samsung.smartthings.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavo.control.tv.samsung.smartthings.R;

import java.util.ArrayList;

import app.remote2.AppClickListener;

import tv.TvApp;
import device.SelectedDevice;

/**
 * Shows one icon per TvApp. Tapping an item passes that TvApp to AppClickListener.
 */
public class AppAdapter extends RecyclerView.Adapter {

    /**
     * Callers fill this list directly; the adapter does not announce changes to it, so callers
     * must call a notify method.
     */
    public final ArrayList<TvApp> apps = new ArrayList<>();

    public AppAdapterListener listener;
    public interface AppAdapterListener {

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apps, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        TvApp appInfo = apps.get(position);
        SelectedDevice.ensureLoaded();
        String icon = appInfo.iconBase64;
        Bitmap bitmap;
        // A null icon sets a null bitmap, which clears any image left on a recycled row.
        if (icon == null) {
            bitmap = null;
        } else {
            // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
            // returns null for bytes that are not an image, which leaves the view empty.
            byte[] bytes = Base64.decode(icon, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        appViewHolder.imageView.setImageBitmap(bitmap);
        // Each bind installs a new listener, so a recycled row never keeps the app of its previous
        // position.
        appViewHolder.itemView.setOnClickListener(new AppClickListener(this, appInfo));
    }

    @Override
    public final int getItemCount() {
        return apps.size();
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView imageView;
        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does not search the view tree again.
            imageView = itemView.findViewById(R.id.aiv_item_apps);
        }
    }
}
