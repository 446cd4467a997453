/*
 * Binds PoiItem rows into a list. onCreateViewHolder inflates the row layout and wraps its three
 * text views in a TitleValueBinding. onBindViewHolder fills in the name, distance and address and
 * routes clicks through dispatchItemClick.
 */
package app.poi.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.NumberUtils;
import app.poi.data.PoiItem;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.ui.adapter.BindingAdapter;
import app.ui.binding2.TitleValueBinding;
import app.util.AppUtils;

public class PoiListAdapter extends BindingAdapter<TitleValueBinding, PoiItem> {

    @Override
    public void onBindViewHolder(final BindingAdapter.BindingViewHolder<TitleValueBinding> viewHolder, final int position) {
        BindingAdapter.BindingViewHolder<TitleValueBinding> holder = viewHolder;

        // Uses the position given at bind time as the clicked index.
        holder.binding.getRoot().setOnClickListener(v -> dispatchItemClick(position, v));

        PoiItem item = items.get(position);

        holder.binding.poiName.setText(item.name);

        final String distanceText;

        // The second argument is the fallback value, and any distance not above 0 hides the view.
        // For example, "350" is shown, while "0" is hidden.
        float distance = NumberUtils.parseFloat(item.distance, 0f);
        if (distance > 0) {
            //特大于0展示
            distanceText = AppUtils.formatDistance(item.distance);
            holder.binding.poiDistance.setVisibility(View.VISIBLE);
        } else {
            holder.binding.poiDistance.setVisibility(View.GONE);
            distanceText = "";
        }

        // The text is set even when the view is hidden, so a recycled row never keeps a previous
        // item's distance.
        holder.binding.poiDistance.setText(distanceText);

        holder.binding.poiAddress.setText(item.address);

    }

    @Override
    public BindingAdapter.BindingViewHolder<TitleValueBinding> onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
            .inflate(LayoutRes.page_poi_list_item, viewGroup, false);
        int id;
        // Each lookup stores its id first, so the exception below names the view that was missing,
        // for example poiDistance when the second lookup fails.
        id = ViewIds.poiAddress;
        TextView titleText = v.findViewById(id);
        if (titleText != null) {
            id = ViewIds.poiDistance;
            TextView subtitleText = v.findViewById(id);
            if (subtitleText != null) {
                id = ViewIds.poiName;
                TextView valueText = v.findViewById(id);
                if (valueText != null) {
                    // Views are passed in lookup order: address, then distance, then name.
                    return new BindingAdapter.BindingViewHolder<>(
                        new TitleValueBinding((ConstraintLayout) v, titleText, subtitleText, valueText));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
