/*
 * Lists discovered TV devices and marks the one matching the saved selection, but only when
 * selected-device mode or remote mode is on. setDevices orders the list: devices with the saved IP
 * first, then the rest in their incoming order. onBindViewHolder resets each recycled row, shows
 * the connected mark on a row whose IP and name both match, and stores that row's holder in
 * selectedHolder. showConnectedHolder later switches that holder into connected state. Clicks go
 * to a DeviceClickListener with the adapter, the holder and the device.
 */
package com.ixsavo.control.tv.samsung.smartthings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.ixsavo.control.tv.samsung.smartthings.R;

import java.util.ArrayList;

import remote.RemoteMode;

import app.remote2.DeviceClickListener;

import device.SelectedDevice;

/**
 * 某個設備連接成功后，除了自身，其他holder切換為未選中狀態
 */
public class DeviceAdapter extends RecyclerView.Adapter {
    public final ArrayList<ConnectableDevice> devices = new ArrayList<>();
    /**
     * Holder currently showing the selected device, or null; bind clears it when that holder is
     * reused for another row.
     */
    public DeviceViewHolder selectedHolder;
    public DeviceAdapterListener listener;

    public interface DeviceAdapterListener {
    }

    /**
     * A null argument leaves the current list unchanged. On any exception the trace is printed,
     * the list may be left cleared or partly filled, and notifyDataSetChanged is skipped.
     */
    public final void setDevices(ArrayList<ConnectableDevice> newDevices) {
        if (newDevices != null) {
            try {
                devices.clear();
                boolean selectDevice = SelectedDevice.isSelectedDeviceEnabled() || RemoteMode.getInstance().isEnabled();
                if (selectDevice) {
                    ArrayList<ConnectableDevice> selectedDevices = new ArrayList<>();
                    ArrayList<ConnectableDevice> otherDevices = new ArrayList<>();
                    SelectedDevice.ensureLoaded();
                    String selectedIP = SelectedDevice.selectedIp;
                    for (ConnectableDevice newDevice : newDevices) {
                        // Devices are grouped by IP only; the name is checked in the next loop. A
                        // null saved IP throws here and ends in the catch below.
                        if (selectedIP.equals(newDevice.getIpAddress())) {
                            selectedDevices.add(newDevice);
                        } else {
                            otherDevices.add(newDevice);
                        }
                    }

                    // Loops over a copy because the body removes and re-inserts items in
                    // selectedDevices. Only the first name match is moved.
                    for (ConnectableDevice newDevice : new ArrayList<>(selectedDevices)) {
                        SelectedDevice.ensureLoaded();
                        if (SelectedDevice.selectedName.equals(newDevice.getFriendlyName())) {
                            selectedDevices.remove(newDevice);
                            selectedDevices.add(0, newDevice);
                            break;
                        }
                    }
                    selectedDevices.addAll(otherDevices);
                    devices.addAll(selectedDevices);
                } else {
                    devices.addAll(newDevices);
                }
                // Rebinds every row, which also recomputes selectedHolder.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false));
    }

    public Animation animation;

    /**
     * Does nothing when no holder is selected. Otherwise it stops the loading animation, hides the
     * loading and fail views, and shows the connected view on that row.
     */
    public final void showConnectedHolder() {
        if (selectedHolder != null) {
            selectedHolder.loadingView.clearAnimation();
            selectedHolder.loadingView.setVisibility(View.GONE);
            selectedHolder.failView.setVisibility(View.GONE);
            selectedHolder.connectedView.setVisibility(View.VISIBLE);
            selectedHolder.itemView.setSelected(true);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        DeviceViewHolder holder = (DeviceViewHolder) viewHolder;
        ConnectableDevice connectableDevice = devices.get(position);
        holder.nameView.setText(connectableDevice.getFriendlyName());
        // A recycled holder that showed the selected device is no longer its row.
        if (selectedHolder == holder) {
            selectedHolder = null;
        }

        if (SelectedDevice.isSelectedDeviceEnabled() || RemoteMode.getInstance().isEnabled()) {
            SelectedDevice.ensureLoaded();
            String selectDeviceIp = SelectedDevice.selectedIp;
            SelectedDevice.ensureLoaded();
            String selectDeviceName = SelectedDevice.selectedName;
            // A row counts as selected only when both IP and name match. If several rows match,
            // selectedHolder ends up as the last one bound.
            if (selectDeviceIp.equals(connectableDevice.getIpAddress()) && selectDeviceName.equals(connectableDevice.getFriendlyName())) {
                holder.itemView.setSelected(true);
                holder.connectedView.setVisibility(View.VISIBLE);
                holder.loadingView.clearAnimation();
                holder.loadingView.setVisibility(View.GONE);
                holder.failView.setVisibility(View.GONE);
                selectedHolder = holder;
            } else {
                // Every state view is reset, because a recycled holder may still show the
                // connected, failed or loading state of another device.
                holder.loadingView.clearAnimation();
                holder.loadingView.setVisibility(View.GONE);
                holder.failView.setVisibility(View.GONE);
                holder.connectedView.setVisibility(View.GONE);
                holder.itemView.setSelected(false);
            }
        }else {
            holder.loadingView.clearAnimation();
            holder.loadingView.setVisibility(View.GONE);
            holder.failView.setVisibility(View.GONE);
            holder.connectedView.setVisibility(View.GONE);
            holder.itemView.setSelected(false);
        }

        // A new listener per bind ties the click to this row's device and holder.
        holder.itemView.setOnClickListener(new DeviceClickListener(this,holder,connectableDevice));
    }

    @Override
    public final int getItemCount() {
        return devices.size();
    }

    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView connectedView;
        public final TextView failView;
        public final ImageView loadingView;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            // The icon view is looked up but not kept in a field.
            ImageView iconView = itemView.findViewById(R.id.iv_device_icon);
            nameView = itemView.findViewById(R.id.tv_device_name);
            connectedView = itemView.findViewById(R.id.tv_device_connected);
            failView = itemView.findViewById(R.id.tx_device_fail);
            loadingView = itemView.findViewById(R.id.img_device_loading);
        }
    }
}
