/*
 * The same protocol screen shown as a page of the page framework. createBinding inflates the
 * layout, and setupView fills it from the params field, which must be set before setup. With null
 * params the page removes itself. Otherwise the two buttons call the PageListener's onDisagree or
 * onAgree with this page. Swiping is reported as disabled for this page.
 */
package com.amap.bundle.main.view;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.amap.bundle.watchframe.pageframework.base.BaseFragment;

import app.ui.binding2.ProtocolDialogBinding;

/**
 * 协议弹框
 */
public class ProtocolPage extends BaseFragment
{
    /**
     * 点击监听器
     */
    public interface PageListener
    {
        void onAgree(ProtocolPage page);

        void onDisagree(ProtocolPage page);
    }

    public static class PageParams
    {
        public String title;
        public SpannableString message;
        public String positiveText;
        public String negativeText;
        public PageListener listener;
    }

    public PageParams params;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container)
    {
        // Inflated against the container without attaching; setupView casts binding to
        // ProtocolDialogBinding, the type created here.
        return ProtocolDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupView(View root)
    {
        // The header is hidden before the params check, so it is hidden even on the path where the
        // page removes itself.
        setHeaderVisible(false);

        // Null params leaves nothing to show, so the page removes itself and no click listeners
        // are attached.
        if (null == params)
        {
            removePage();
            return;
        }

        ((ProtocolDialogBinding) binding).titleText.setText(params.title);
        ((ProtocolDialogBinding) binding).contentText.setText(params.message);
        ((ProtocolDialogBinding) binding).contentText.setMovementMethod(LinkMovementMethod.getInstance());
        ((ProtocolDialogBinding) binding).negativeButton.setText(params.positiveText);
        ((ProtocolDialogBinding) binding).positiveButton.setText(params.negativeText);

        ((ProtocolDialogBinding) binding).negativeButton.setOnClickListener(v ->
        {
            // It is read at click time.
            if (null != params.listener)
            {
                // The page is passed so the listener knows which page was answered.
                params.listener.onDisagree(this);
            }
        });
        ((ProtocolDialogBinding) binding).positiveButton.setOnClickListener(v ->
        {
            if (null != params.listener)
            {
                params.listener.onAgree(this);
            }
        });
    }

    @Override
    public boolean isSwipeEnabled()
    {
        // Returns false so swiping is reported as not enabled for this page.
        return false;
    }
}
