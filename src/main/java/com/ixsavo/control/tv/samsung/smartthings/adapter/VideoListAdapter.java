/*
 * Binds AudioItem rows as video entries with title, formatted duration, resolution and a
 * Glide-loaded cover. The row whose item equals CastManager's current media is selected, shows the
 * cast icon instead of the list icon, and has its view stored in selectedItemView.
 */
package com.ixsavo.control.tv.samsung.smartthings.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixsavo.control.tv.samsung.smartthings.R;

import java.util.Objects;

import app.remote3.CastManager;
import app.remote3.MediaRepository;

import model.AudioItem;

public final class VideoListAdapter extends BaseQuickAdapter {
    public View selectedItemView;

    public VideoListAdapter() {
        super(R.layout.item_video, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        AudioItem item = (AudioItem) obj;
        ((TextView) holder.getView(R.id.tx_video_name)).setText(item.title);
        holder.setText(R.id.tx_video_duration, MediaRepository.INSTANCE.formatDuration(item.durationMs));
        // Width 1920 and height 1080 produce "1920x1080".
        holder.setText(R.id.tx_video_quality, item.width + "x" + item.height);
        Context context = getContext();
        Glide.with(context).load(item.coverUrl).into((ImageView) holder.getView(R.id.img_video_cover));
        // The current item shows the cast icon and hides the list icon; every other row reverses
        // both and is deselected, which clears state left from recycling.
        if (Objects.equals(CastManager.getInstance().getCurrentMedia(), item)) {
            holder.itemView.setSelected(true);
            this.selectedItemView = holder.itemView;
            holder.setGone(R.id.img_video_cast, false);
            holder.setGone(R.id.img_video_list, true);
            return;
        }
        holder.itemView.setSelected(false);
        holder.setGone(R.id.img_video_cast, true);
        holder.setGone(R.id.img_video_list, false);
    }
}
