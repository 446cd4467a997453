package app.route.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.DimenRes;

import com.amap.bundle.main.route.RouteListPage;

/**
 * 路线列表项装饰器，用于为 RecyclerView 中的项添加间距。
 * <p>
 * 扩展自 {@link RecyclerView.ItemDecoration}，在第一个项前和最后一个项后设置内边距。
 * </p>
 */
public class RouteItemDecoration extends RecyclerView.ItemDecoration {
    public final RouteListPage page; // 路线列表页面的引用
    public final LinearLayoutManager layoutManager; // 线性布局管理器

    /**
     * 构造函数，用于初始化装饰器。
     *
     * @param page          路线列表页面实例
     * @param layoutManager RecyclerView 的线性布局管理器
     */
    public RouteItemDecoration(RouteListPage page, LinearLayoutManager layoutManager) {
        this.page = page; // 初始化页面实例
        this.layoutManager = layoutManager; // 初始化布局管理器
    }

    /**
     * 获取每个列表项的偏移量。
     *
     * @param outRect 用于存储偏移量的矩形对象
     * @param view 当前的列表项视图
     * @param parent RecyclerView 实例
     * @param state RecyclerView 的状态信息
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes every child was laid out by a RecyclerView, so its params are
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams(); // 获取列表项的布局参数
        params.getViewLayoutPosition(); // 读取布局参数，结果未使用

        // 初始化偏移量为零
        outRect.set(0, 0, 0, 0);

        // 第一个项添加上边距
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = (int) page.getResources().getDimension(DimenRes.round_padding_top); // 根据资源设置上边距
        }
        // 最后一个项添加下边距
        if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
            outRect.bottom = (int) page.getResources().getDimension(DimenRes.round_padding_bottom); // 根据资源设置下边距
        }
    }
}
