/*
 * Inflates a small ad card and fills it from the first entry of the shared SharedItems list, read
 * as a map of strings with package, name, rating and id. The rating defaults to 4.5 and drives
 * both the star bar and its text. The id picks one of four logo drawables. A click on the card
 * root goes to a CastClickListener built with this view and 3.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.media.CastClickListener;

import app.remote3.SharedItems;

import com.ixsavo.control.tv.samsung.smartthings.R;

import java.util.ArrayList;
import java.util.Map;

public class SmallAdView extends CardView {

    /**
     * Stays empty when SharedItems has no entries. Otherwise it takes the package value, which is
     * null if the map lacks that key.
     */
    public String packageName = "";
    public ImageView logoView;
    public TextView headlineView;
    public RatingBar ratingBar;
    public TextView ratingView;
    /**
     * Default tag, replaced through setUtm.
     */
    public String utm = "100samsung_banner";
    public CardView cardRoot;

    public SmallAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setCardElevation(0f);
        setCardBackgroundColor(0);
        LayoutInflater.from(context).inflate(R.layout.ad_layout_small, this, true);
        cardRoot = (CardView) this.findViewById(R.id.cl_ad_root);
        logoView = (ImageView) this.findViewById(R.id.iv_logo);
        headlineView = (TextView) this.findViewById(R.id.tv_headline);
        ratingBar = (RatingBar) this.findViewById(R.id.rating_bar);
        ratingView = (TextView) this.findViewById(R.id.rating_num);
        ArrayList items = SharedItems.items;
        if (items.size() > 0) {
            Map map = (Map) items.get(0);
            String packageText = (String) map.get("package");
            packageName = packageText;
            headlineView.setText((CharSequence) map.get("name"));
            String ratingText = (String) map.get("rating");
            // A rating that is present but not a number makes Float.parseFloat throw, so the
            // constructor fails.
            final String rating = ratingText == null ? "4.5" : ratingText;
            ratingBar.setRating(Float.parseFloat(rating));
            ratingView.setText(rating);

            String idText = (String) map.get("id");
            if (idText == null) idText = "1";
            // An id of 1, or no id at all, shows the first logo. Ids outside 1 to 4 leave the logo
            // view as inflated, and a non-numeric id makes parseInt throw.
            int id = Integer.parseInt(idText);
            switch (id) {
                case 1:
                    logoView.setImageResource(R.drawable.ic_ac_logo);
                    break;
                case 2:
                    logoView.setImageResource(R.drawable.ic_chromecast_logo);
                    break;
                case 3:
                    logoView.setImageResource(R.drawable.ic_mrrior_logo);
                    break;
                case 4:
                    logoView.setImageResource(R.drawable.ic_vb_logo);
                    break;
                default:
                    break;
            }
        }
        cardRoot.setOnClickListener(new CastClickListener(this, 3));
    }

    public void setUtm(String utm) {
        this.utm = utm;
    }
}
