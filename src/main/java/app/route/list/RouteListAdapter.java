/*
 * Renders route items as list rows. onCreateViewHolder inflates the row layout and looks up its
 * four text views, failing with the resource name of the first missing one. onBindViewHolder
 * copies one RouteItemInfo's four strings into those views and sends taps on the row root to
 * dispatchItemClick.
 */
package app.route.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;
import app.res.ViewIds;
import app.route.list.model.RouteItemInfo;
import app.ui.adapter.BindingAdapter;
import app.ui.binding2.FourTextBinding;

/**
 * 路线列表适配器，用于显示路线信息。
 * <p>
 * 扩展自 {@link BindingAdapter}，使用数据绑定来填充列表项。
 * </p>
 */
public class RouteListAdapter extends BindingAdapter<FourTextBinding, RouteItemInfo> {

    /**
     * 绑定数据到视图持有者。
     *
     * @param holder 视图持有者
     * @param position 数据位置
     */
    @Override
    public void onBindViewHolder(BindingViewHolder<FourTextBinding> holder, int position) {
        // The click listener set below captures this bind's position, so a tap reports the index
        // the row had when it was last bound.
        BindingViewHolder viewHolder = (BindingViewHolder) holder;

        // 设置视图点击事件
        viewHolder.binding.getRoot().setOnClickListener(view -> dispatchItemClick(position, view));

        // 获取当前项的数据
        RouteItemInfo info = (RouteItemInfo) this.items.get(position);
        FourTextBinding binding = (FourTextBinding) viewHolder.binding;

        // 将视图填充数据
        binding.routeType.setText(info.routeType); // 路线类型
        binding.routeCost.setText(info.routeCost); // 路线耗时
        binding.routeDes.setText(info.routeDes); // 路线描述
        binding.routeDistance.setText(info.routeDistance); // 路线距离
    }

    /**
     * 创建视图持有者。
     *
     * @param parent 父视图
     * @param viewType 视图类型
     * @return 视图持有者
     */
    @Override
    public BindingViewHolder<FourTextBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载布局视图
        int id;
        // attachToRoot is false because RecyclerView attaches rows itself. The layout root must be
        // a ConstraintLayout for the cast when the binding is built.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.page_route_list_item, parent, false);

        // 绑定视图
        id = ViewIds.routeCost;
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // of the view that was missing.
        TextView firstText = view.findViewById(id);
        if (firstText != null) {
            id = ViewIds.routeDes;
            TextView secondText = view.findViewById(id);
            if (secondText != null) {
                id = ViewIds.routeDistance;
                TextView thirdText = view.findViewById(id);
                if (thirdText != null) {
                    id = ViewIds.routeType;
                    TextView fourthText = view.findViewById(id);
                    if (fourthText != null) {
                        // 创建 ViewBinding 实例
                        FourTextBinding binding = new FourTextBinding((ConstraintLayout) view, firstText,
                                secondText, thirdText, fourthText);
                        return new BindingViewHolder<>(binding); // 返回视图持有者
                    }
                }
            }
        }

        // 如果缺少必要的视图 ID，抛出异常
        String resourceName = view.getResources().getResourceName(id);
        // Reached only when a lookup failed. For example, with routeDistance absent, id equals
        // ViewIds.routeDistance and the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
