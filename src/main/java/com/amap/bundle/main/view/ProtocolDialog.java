/*
 * A dialog fragment that shows a title, a message with tappable links and two buttons. Callers
 * fill a DialogParams object and assign it to params before the view is created. If params is
 * null, the dialog dismisses itself. Button clicks go to the listener, cast to DeclaimerListener,
 * with the dialog itself as argument.
 */
package com.amap.bundle.main.view;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.ui.binding2.ProtocolDialogBinding;
import navi.hud.DeclaimerListener;

/**
 * 协议弹框
 */
public class ProtocolDialog extends DialogFragment
{
    /**
     * 点击监听器
     */
    public interface DialogListener
    {
    }

    /**
     * Holds the dialog's texts and listener; the texts are read once in onCreateView, while
     * listener is read on each click.
     */
    public static class DialogParams
    {
        public String title;
        public SpannableString message;
        public String positiveText;
        public String negativeText;
        public DialogListener listener;
    }

    public ProtocolDialogBinding binding;
    public DialogParams params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = ProtocolDialogBinding.inflate(inflater, null, false);
        // Without params there is nothing to show, so the dialog dismisses itself but still
        // returns a view.
        if (null == params)
        {
            dismiss();
            return binding.rootView;
        }

        binding.titleText.setText(params.title);
        binding.contentText.setText(params.message);
        // LinkMovementMethod makes clickable spans inside the SpannableString respond to taps.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.negativeButton.setText(params.positiveText);
        binding.positiveButton.setText(params.negativeText);

        binding.negativeButton.setOnClickListener(v ->
        {
            // Checked on each click, so a listener assigned after the view was created is still
            // used.
            if (null != params.listener)
            {
                ((DeclaimerListener) params.listener).onDisagree(this);
            }
        });
        binding.positiveButton.setOnClickListener(v ->
        {
            if (null != params.listener)
            {
                ((DeclaimerListener) params.listener).onAgree(this);
            }
        });

        return binding.rootView;
    }
}
