package home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensalor.android.meta.MainActivity;
import com.rensalor.android.meta.R;

import filter.FilterData;

import java.util.List;

import kotlin.Unit;

import vip.FilterRules;

/**
 * The home grid: one item per filter, its main icon sized to the column width and the filter's
 * height ratio, with the VIP badge where the filter needs VIP. A tap opens the photo list for
 * that filter once the storage permission is held.
 */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    public final int width;
    public final List<FilterData> filters;
    public final MainActivity activity;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final ImageView vipBadge;

        public ViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.icon);
            this.vipBadge = view.findViewById(R.id.vip);
        }
    }

    public FilterAdapter(int width, List<FilterData> filters, MainActivity activity) {
        this.width = width;
        this.filters = filters;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_edit_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FilterData filter = filters.get(position);
        // The size is set on every bind, because a recycled holder keeps the previous item's size.
        ViewGroup.LayoutParams params = holder.icon.getLayoutParams();
        params.width = width;
        // The cast truncates. For example, width 300 and ratio 1.25 give 375, and width 301 and
        // ratio 1.5 give 451.
        params.height = (int) (width * filter.getHwRatio());
        holder.icon.setLayoutParams(params);
        holder.icon.setImageResource(filter.getMainIcon());
        // Visibility is set both ways, so a recycled holder never keeps a badge from its previous
        // item.
        holder.vipBadge.setVisibility(FilterRules.INSTANCE.isVip(filter) ? View.VISIBLE : View.GONE);
        // The listener captures this position's filter. The photo list opens now if storage
        // permission is held, or after the request otherwise.
        holder.itemView.setOnClickListener(view -> PermissionCallbacks.runWithPermissions(activity, () -> {
            activity.startPhotoActivity(filter.getFilterId());
            // Function0 must return a value, and Unit stands for none.
            return Unit.INSTANCE;
        }));
    }
}
