/*
 * Shows the about screen. createBinding inflates the page layout and wraps five required views in
 * a MessageBinding, and setupView then fills the version label with the installed app's version
 * name. setupView casts the inherited binding field to MessageBinding, so it relies on
 * createBinding having produced that field first.
 */
package com.amap.bundle.main.setting;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.bundle.watchframe.pageframework.base.BaseFragment;

import app.res.LayoutRes;
import app.res.ViewIds;
import app.ui.binding2.MessageBinding;

/**
 * 关于页面
 */
public class AboutPage extends BaseFragment {
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutRes.page_about, parent, false);
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the id of the missing view for the error built below.
        int id = ViewIds.certification;
        TextView certification = (TextView) view.findViewById(id);
        if (certification != null) {
            id = ViewIds.copyright;
            TextView copyright = (TextView) view.findViewById(id);
            if (copyright != null) {
                id = ViewIds.icon;
                View icon = view.findViewById(id);
                if (icon != null) {
                    id = ViewIds.version;
                    TextView version = (TextView) view.findViewById(id);
                    if (version != null) {
                        id = ViewIds.versionLabel;
                        TextView versionLabel = (TextView) view.findViewById(id);
                        if (versionLabel != null) {
                            // Reached only when all five views exist; the root is cast to
                            // ConstraintLayout, so the layout's root must be one.
                            return new MessageBinding((ConstraintLayout) view, certification, copyright, icon,
                                    version, versionLabel);
                        }
                    }
                }
            }
        }
        // Any missing view ends up here, and its resource name, taken from the last id tried, goes
        // into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupView(View view) {
        MessageBinding binding = (MessageBinding) this.binding;

        TextView versionView = binding.versionLabel;
        // Stays empty when there is no context or the package lookup fails, so the label is set to
        // empty text rather than keeping the layout's text.
        String versionText = "";
        Context context = getContext();
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            try {
                // Flags 0 asks only for basic package info, which is enough to read versionName.
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                versionText = pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
        versionView.setText(versionText);
    }
}
