/*
 * Settings menu with four entries. Service terms and privacy policy open ProtocolQrCodePage with
 * the matching type, About opens AboutPage, and the developer entry opens DebugPage. createBinding
 * inflates the layout and requires all four menu items. setupView wires the clicks and shows the
 * developer entry only in debug builds.
 */
package com.amap.bundle.main.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.amap.bundle.main.view.MenuItemView;
import com.amap.bundle.watchframe.pageframework.base.BaseFragment;

import app.core.DebugFlags;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.ui.binding2.FourItemMenuBinding;

/**
 * 设置页
 */
public class SettingPage extends BaseFragment {
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutRes.page_setting, parent, false);
        // id tracks the view currently being looked for, so the failure below can name the first
        // missing item.
        int id = ViewIds.btnAbout;
        MenuItemView btnAbout = (MenuItemView) view.findViewById(id);
        if (btnAbout != null) {
            id = ViewIds.btnDebug;
            MenuItemView btnDebug = (MenuItemView) view.findViewById(id);
            if (btnDebug != null) {
                id = ViewIds.btnPrivacy;
                MenuItemView btnPrivacy = (MenuItemView) view.findViewById(id);
                if (btnPrivacy != null) {
                    id = ViewIds.btnService;
                    MenuItemView btnService = (MenuItemView) view.findViewById(id);
                    if (btnService != null) {
                        // The root is cast to NestedScrollView, so the settings layout's root must
                        // be one.
                        return new FourItemMenuBinding((NestedScrollView) view, btnAbout, btnDebug, btnPrivacy,
                                btnService);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupView(View view) {
        FourItemMenuBinding binding = (FourItemMenuBinding) this.binding;

        // 服务协议
        binding.btnService.setOnClickListener(v -> openPage(ProtocolQrCodePage.newInstance("type_service")));
        // 隐私政策
        binding.btnPrivacy.setOnClickListener(v -> openPage(ProtocolQrCodePage.newInstance("type_privacy")));


        // 关于
        binding.btnAbout.setOnClickListener(v -> openPageByClass(AboutPage.class));
        // In a release build the developer entry is hidden with GONE and gets no listener, so
        // DebugPage cannot be reached from this menu.
        if (DebugFlags.isDebugBuild) {
            // 开发者选项
            binding.btnDebug.setVisibility(View.VISIBLE);
            binding.btnDebug.setOnClickListener(v -> {
                openPageByClass(DebugPage.class);
            });
        } else {
            binding.btnDebug.setVisibility(View.GONE);
        }
    }
}
