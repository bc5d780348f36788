/*
 * Adapter that shows FilterData items as icon cells in a ScrollerRecyclerView, marks at most one
 * cell as selected, and shows a VIP badge on items that FilterRules flags. Each created cell gets
 * a FilterClickListener bound to this adapter. Each bind stores the item and its position as view
 * tags, the same tags ScrollToPositionListener writes before it clicks a cell. The selection lives
 * in selectedPosition and selectedView, which this adapter reads but never assigns itself.
 */
package app.anime;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.edit.FilterClickListener;

import com.rensalor.android.meta.R;
import com.rensalor.android.meta.moudle.edit.EditActivity;
import com.rensalor.android.meta.view.ScrollerRecyclerView;

import filter.FilterData;

import kotlin.jvm.internal.Intrinsics;

import vip.FilterRules;

import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter {
    public View selectedView;
    /**
     * Null means nothing is selected, and onBindViewHolder then clears the selected state on every
     * cell it binds.
     */
    public Integer selectedPosition;
    public final List<FilterData> dataList;
    public final ScrollerRecyclerView recyclerView;
    public final EditActivity activity;

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final ImageView icon;
        public final ImageView vipBadge;

        public FilterViewHolder(View view) {
            super(view);
            this.view = view;
            this.icon = view.findViewById(R.id.icon);
            this.vipBadge = view.findViewById(R.id.vip);
        }
    }

    public FilterAdapter(List<FilterData> dataList, ScrollerRecyclerView recyclerView, EditActivity editActivity) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.dataList = dataList;
        this.recyclerView = recyclerView;
        this.activity = editActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Both tags are rewritten on every bind because a recycled view still holds the tags of
        // the item it showed before.
        holder.itemView.setTag(this.dataList.get(i));
        holder.itemView.setTag(R.id.position, Integer.valueOf(i));
        holder.icon.setImageResource(this.dataList.get(i).getEditIcon());
        // Selected state is set on every branch because a recycled view may still carry it from
        // another position. Example: with selectedPosition 3, only the cell bound at index 3
        // becomes selected.
        Integer num = this.selectedPosition;
        if (num != null) {
            if (i == num.intValue()) {
                holder.itemView.setSelected(true);
            } else {
                holder.itemView.setSelected(false);
            }
        } else {
            holder.itemView.setSelected(false);
        }
        if (FilterRules.INSTANCE.isVip(this.dataList.get(i))) {
            holder.vipBadge.setVisibility(View.VISIBLE);
        } else {
            holder.vipBadge.setVisibility(View.GONE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view to itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_edit_filter, parent, false);
        // The listener is attached once per created view, so a recycled view keeps it across
        // rebinds and only its tags change.
        inflate.setOnClickListener(new FilterClickListener(this));
        return new FilterViewHolder(inflate);
    }
}
