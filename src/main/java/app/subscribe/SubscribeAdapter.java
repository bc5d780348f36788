/*
 * Feeds a RecyclerView a seemingly endless strip of ten drawable images, one plain ImageView per
 * item. The item count is the largest int, and each position is folded onto the image list by
 * remainder, so the images repeat in order.
 */
package app.subscribe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensalor.android.meta.R;

import java.util.ArrayList;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class SubscribeAdapter extends RecyclerView.Adapter<SubscribeAdapter.ImageViewHolder> {
  @NotNull
  public final ArrayList<Integer> images;
  
  public SubscribeAdapter() {
    // The order here is the display order of the repeating cycle.
    Integer[] imageIds = {R.drawable.ic_vip_fun_1, R.drawable.ic_vip_fun_11, R.drawable.ic_vip_fun_13,
        R.drawable.ic_vip_fun_15, R.drawable.ic_vip_fun_16, R.drawable.ic_vip_fun_17, R.drawable.ic_vip_fun_18,
        R.drawable.ic_vip_fun_19, R.drawable.ic_vip_fun_20, R.drawable.ic_vip_fun_21};
    this.images = new ArrayList<>(
        Arrays.asList(imageIds));
  }
  
  // Effectively endless list; positions wrap around the image list.
  @Override
  public int getItemCount() {
    return Integer.MAX_VALUE;
  }
  
  @Override
  public void onBindViewHolder(@NotNull ImageViewHolder holder, int position) {
    // images must stay non-empty, since the remainder divides by its size. For example, position
    // 23 with ten images shows index 3, ic_vip_fun_15.
    holder.imageView.setImageResource(images.get(position % images.size()));
  }
  
  @NotNull
  @Override
  public ImageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    ImageView view = new ImageView(parent.getContext());
    return new ImageViewHolder(view);
  }
  
  public static final class ImageViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final View view;
    @NotNull
    public final ImageView imageView;
    
    public ImageViewHolder(@NotNull View view) {
      super(view);
      this.view = view;
      // The cast holds because onCreateViewHolder only ever passes a bare ImageView.
      this.imageView = (ImageView)view;
    }
  }
}
