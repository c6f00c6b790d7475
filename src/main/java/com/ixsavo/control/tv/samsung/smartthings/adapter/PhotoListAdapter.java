/*
 * Binds AudioItem entries as photo tiles. Glide loads each cover into a PhotoCastingImageView, and
 * the tile whose item equals CastManager's current media gets a border and has its view stored in
 * selectedItemView.
 */
package com.ixsavo.control.tv.samsung.smartthings.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixsavo.control.tv.samsung.smartthings.R;
import com.ixsavo.control.tv.samsung.smartthings.ui.diy.PhotoCastingImageView;

import java.util.Objects;

import app.remote3.CastManager;

import model.AudioItem;

public final class PhotoListAdapter extends BaseQuickAdapter {
    public View selectedItemView;

    public PhotoListAdapter() {
        super(R.layout.item_photo, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        AudioItem item = (AudioItem) obj;
        PhotoCastingImageView photoCastingImageView = (PhotoCastingImageView) holder.getView(R.id.img_photo_cover);
        Context context = getContext();
        // Glide ties the load to this context's lifecycle, and into() replaces any earlier request
        // on the same recycled view.
        Glide.with(context).load(item.coverUrl).into(photoCastingImageView);
        if (Objects.equals(CastManager.getInstance().getCurrentMedia(), item)) {
            // Only the border marks the current photo; this adapter leaves the row's selected
            // state untouched.
            this.selectedItemView = holder.itemView;
            photoCastingImageView.setShowBorder(true);
        } else
            photoCastingImageView.setShowBorder(false);
    }
}
