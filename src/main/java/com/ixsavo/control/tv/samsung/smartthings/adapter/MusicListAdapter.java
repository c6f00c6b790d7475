/*
 * Binds AudioItem rows with the title and a formatted duration. A row whose item equals
 * CastManager's current media is selected, shows the cast icon, and has its view stored in
 * selectedItemView; other rows are reset.
 */
package com.ixsavo.control.tv.samsung.smartthings.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixsavo.control.tv.samsung.smartthings.R;

import java.util.Objects;

import app.remote3.CastManager;
import app.remote3.MediaRepository;

import model.AudioItem;

public final class MusicListAdapter extends BaseQuickAdapter {
    /**
     * Last row view bound for the current media. It is not cleared when that row is later rebound
     * to another item.
     */
    public View selectedItemView;

    public MusicListAdapter() {
        super(R.layout.item_music, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        AudioItem item = (AudioItem) obj;
        ((TextView) holder.getView(R.id.tx_music_name)).setText(item.title);
        holder.setText(R.id.tx_music_duration, MediaRepository.INSTANCE.formatDuration(item.durationMs));
        if (Objects.equals(CastManager.getInstance().getCurrentMedia(), item)) {
            holder.itemView.setSelected(true);
            this.selectedItemView = holder.itemView;
            holder.setGone(R.id.img_music_cast, false);
            return;
        }
        // Rows are recycled, so the selection and cast icon are reset for every item that is not
        // the current media.
        holder.itemView.setSelected(false);
        holder.setGone(R.id.img_music_cast, true);
    }
}
