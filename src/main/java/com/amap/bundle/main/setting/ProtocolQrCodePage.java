/*
 * Shows a QR code and a description for either the privacy policy or the service terms.
 * newInstance stores the requested type in the fragment arguments. setupView reads the type back,
 * picks the matching image, and fills the protocol_des format string with the document's name.
 * setupView casts the binding field to ProfileRowBinding, so it depends on createBinding having
 * built it.
 */
package com.amap.bundle.main.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.bundle.watchframe.pageframework.base.BaseFragment;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;
import app.res.ViewIds;
import app.ui.binding2.ProfileRowBinding;

/**
 * 协议二维码页面
 */
public class ProtocolQrCodePage extends BaseFragment {

    /**
     * Used when there are no arguments. A type other than type_privacy or type_service leaves the
     * image and text as the layout defines them.
     */
    public String pageType = "type_service";

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutRes.page_protocol, parent, false);
        // id tracks the view currently being looked for, so the failure below can name the missing
        // one.
        int id = ViewIds.des;
        TextView des = (TextView) view.findViewById(id);
        if (des != null) {
            id = ViewIds.label;
            TextView label = (TextView) view.findViewById(id);
            if (label != null) {
                id = ViewIds.qrCode;
                ImageView qrCode = (ImageView) view.findViewById(id);
                if (qrCode != null) {
                    return new ProfileRowBinding((ConstraintLayout) view, des, label, qrCode);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupView(View view) {
        if (getArguments() != null){
            // Bundle.getString with a default also returns the default when the key maps to null,
            // so the switch below never receives null.
            pageType = getArguments().getString("input_key_type", "type_service");
        }

        ProfileRowBinding binding = (ProfileRowBinding) this.binding;
        switch (pageType) {
            case "type_privacy":
                binding.qrCode.setImageResource(ResourceIds.protocol_private);
                // protocol_des is a format string, and the document name fills its placeholder.
                binding.des.setText(String.format(getString(StringRes.protocol_des), "隐私政策"));
                break;

            case "type_service":
                binding.qrCode.setImageResource(ResourceIds.protocol_service);
                binding.des.setText(String.format(getString(StringRes.protocol_des), "服务条款"));
                break;
        }
    }

    /**
     * The type travels in the arguments bundle under input_key_type, which setupView reads back.
     */
    public static ProtocolQrCodePage newInstance(String type) {
        ProtocolQrCodePage fragment = new ProtocolQrCodePage();
        Bundle bundle = new Bundle();
        bundle.putString("input_key_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
