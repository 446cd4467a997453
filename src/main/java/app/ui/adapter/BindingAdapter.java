/*
 * RecyclerView adapter base whose holders keep a ViewBinding and whose item count is the size of
 * items. Subclasses create and bind holders. dispatchItemClick forwards a position and the item at
 * it to the optional click listener, and does nothing when none is set.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingAdapter<B extends ViewBinding, D> extends RecyclerView.Adapter<BindingAdapter.BindingViewHolder<B>> {
    public final List<D> items = new ArrayList<>();
    public ItemClickListener<D> itemClickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void dispatchItemClick(int position, View view) {
        // Read once into a local, so the null check and the call see the same listener.
        ItemClickListener<D> listener = itemClickListener;
        // position must lie within items, or get throws IndexOutOfBoundsException; view is not
        // used.
        if (listener != null) listener.onItemClick(position, items.get(position));
    }

    public interface ItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    public static class BindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        public B binding;

        public BindingViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
