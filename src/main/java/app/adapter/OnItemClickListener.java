package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener{

  /**
   * @param adapter list Adapter
   * @param view  item view
   * @param position Position of child item
   */
  void onItemClick(@NonNull BaseQuickAdapter<?, ?>adapter,
                   @NonNull View view, int position);

}
