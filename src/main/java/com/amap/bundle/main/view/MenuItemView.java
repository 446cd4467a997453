/*
 * Builds a settings row: it inflates a layout, checks that four child views exist, wraps them in a
 * ButtonBarBinding and adds the binding's root as a child. When XML attributes are given, they set
 * the left icon, the label text and which right-side views show. setRightStyle and setRightLabel
 * can change the right side later. Both read the binding field, which each constructor fills by
 * calling initViews, so they work only after construction.
 */
package com.amap.bundle.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;
import app.bundle.main.ui.StyleRes;
import app.res.ViewIds;
import app.ui.binding2.ButtonBarBinding;

/**
 * 设置项布局
 */
public class MenuItemView extends FrameLayout
{
    /**
     * Holds the inflated row's child views; it is assigned in initViews before any attribute is
     * applied.
     */
    public ButtonBarBinding binding;

    public final void initViews(AttributeSet attrs)
    {
        // Inflated with no parent, and the root must be a ConstraintLayout because it is cast to
        // one when the binding is built.
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.menu_item_view, null, false);
        // 逐个查找子视图，缺失时抛出异常
        int missingId = ViewIds.arrowIcon;
        View arrowIconView = view.findViewById(missingId);
        if (arrowIconView != null)
        {
            missingId = ViewIds.arrowLabel;
            TextView arrowLabelText = (TextView) view.findViewById(missingId);
            if (arrowLabelText != null)
            {
                missingId = ViewIds.icon;
                View iconView = view.findViewById(missingId);
                if (iconView != null)
                {
                    missingId = ViewIds.label;
                    TextView labelView = (TextView) view.findViewById(missingId);
                    if (labelView != null)
                    {
                        binding = new ButtonBarBinding((ConstraintLayout) view, arrowIconView, arrowLabelText, iconView, labelView);
                        addView(binding.rootView);

                        // With no attributes, as from the one-argument constructor, the row keeps
                        // the layout's own icon, label and right-side visibility.
                        if (attrs == null)
                        {
                            return;
                        }

                        TypedArray array = getContext().obtainStyledAttributes(attrs, StyleRes.MenuItemView);

                        try
                        {
                            // An icon id of 0 means the attribute is absent, and the icon view is
                            // hidden rather than left empty.
                            int icon = array.getResourceId(StyleRes.MenuItemView_icon, 0);
                            if (icon == 0)
                            {
                                binding.icon.setVisibility(View.GONE);
                            } else
                            {
                                binding.icon.setBackgroundResource(icon);
                            }
                            // A missing label attribute gives null, which TextView shows as empty
                            // text.
                            String label = array.getString(StyleRes.MenuItemView_label);
                            binding.label.setText(label);
                            // The right style defaults to 0, which hides both right-side views.
                            int rightStyle = array.getInt(StyleRes.MenuItemView_right_style, 0);
                            setRightStyle(rightStyle);
                        } finally
                        {
                            // Recycled in finally so the TypedArray is released even if a setter
                            // throws.
                            array.recycle();
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that ID into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public MenuItemView(Context context)
    {
        super(context);
        initViews(null);
    }

    public MenuItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(attrs);
    }

    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    /**
     * 设置右边样式
     */
    public final void setRightStyle(int type)
    {
        // 0 hides both right views, 1 shows only the arrow icon and 2 shows both the arrow label
        // and the arrow icon; any other value leaves visibility unchanged.
        switch (type)
        {
            case 0:
                binding.arrowLabel.setVisibility(View.GONE);
                binding.arrowIcon.setVisibility(View.GONE);
                break;
            case 1:
                binding.arrowLabel.setVisibility(View.GONE);
                binding.arrowIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.arrowLabel.setVisibility(View.VISIBLE);
                binding.arrowIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 设置右边文字
     */
    public void setRightLabel(String text)
    {
        // Only sets the text; the label stays hidden unless style 2 has been applied.
        binding.arrowLabel.setText(text);
    }
}
