/*
 * Turns a list of HistoryInfo entries into rows. Each row inflates the history list item layout,
 * binds it through LabelValueBinding and shows the entry's content in the label. A tap on a row
 * goes to dispatchItemClick with the row's position.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.res.LayoutRes;
import app.ui.binding2.LabelValueBinding;
import app.ui.adapter.BindingAdapter;

import com.amap.bundle.main.home.HistoryInfo;

public class HistoryAdapter extends BindingAdapter<LabelValueBinding, HistoryInfo> {

    @Override
    public BindingViewHolder<LabelValueBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.page_home_list_item_history, parent, false);
        LabelValueBinding binding = LabelValueBinding.bind(rootView);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<LabelValueBinding> holder, final int position) {
        final BindingViewHolder<LabelValueBinding> bvh = holder;
        // The listener is replaced on every bind, so a recycled row reports the position it was
        // most recently bound to.
        bvh.binding.getRoot().setOnClickListener(v -> dispatchItemClick(position, v));

        final HistoryInfo historyInfo = (HistoryInfo) items.get(position);
        final LabelValueBinding binding = (LabelValueBinding) bvh.binding;
        binding.label.setText(historyInfo.content);
    }
}
