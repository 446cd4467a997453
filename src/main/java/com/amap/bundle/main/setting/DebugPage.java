/*
 * Debug settings screen covering four stored settings plus a shortcut to the login page.
 * createBinding inflates a scroll view with five menu items. setupView sets each item's right-hand
 * label from the current value and wires its click to a dialog. Each dialog writes the choice
 * through Prefs and then calls the matching refresh method, so the label is read back rather than
 * taken from the choice. The mock location dialog builds its own form binding, checks the typed
 * coordinates, and stores them only when both are positive.
 */
package com.amap.bundle.main.setting;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.amap.bundle.main.login.LoginPage;
import com.amap.bundle.main.view.MenuItemView;
import com.amap.bundle.watchframe.pageframework.base.BaseFragment;
import com.amap.bundle.watchframe.pageframework.base.PageStack;

import app.core.DebugFlags;
import app.core.LonLat;
import app.core.NumberUtils;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.storage.Prefs;
import app.storage.StoreHandle;
import app.util.AppUtils;
import app.ui.binding2.EditFormBinding;
import app.ui.binding2.FiveItemMenuBinding;

/**
 * 调试页面
 */
public class DebugPage extends BaseFragment {

    /**
     * The hints and fallbacks of the longitude and latitude fields.
     */
    public String lonHint = "117.27";
    public String latHint = "39.05";

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutRes.page_debug, parent, false);
        // Same lookup chain as the other pages: id tracks the view currently being looked for, so
        // the failure below can name it.
        int id = ViewIds.divider1;
        View divider1 = view.findViewById(id);
        if (divider1 != null) {
            id = ViewIds.divider2;
            View divider2 = view.findViewById(id);
            if (divider2 != null) {
                id = ViewIds.divider3;
                View divider3 = view.findViewById(id);
                if (divider3 != null) {
                    id = ViewIds.divider4;
                    View divider4 = view.findViewById(id);
                    if (divider4 != null) {
                        id = ViewIds.logConfig;
                        MenuItemView logConfig = (MenuItemView) view.findViewById(id);
                        if (logConfig != null) {
                            id = ViewIds.loginEntry;
                            MenuItemView loginEntry = (MenuItemView) view.findViewById(id);
                            if (loginEntry != null) {
                                id = ViewIds.mockLocation;
                                MenuItemView mockLocation = (MenuItemView) view.findViewById(id);
                                if (mockLocation != null) {
                                    id = ViewIds.mockNavi;
                                    MenuItemView mockNavi = (MenuItemView) view.findViewById(id);
                                    if (mockNavi != null) {
                                        id = ViewIds.netConfig;
                                        MenuItemView netConfig = (MenuItemView) view.findViewById(id);
                                        if (netConfig != null) {
                                            // The root is cast to NestedScrollView, so the page
                                            // layout's root must be one.
                                            return new FiveItemMenuBinding((NestedScrollView) view, divider1, divider2,
                                                    divider3, divider4, logConfig, loginEntry, mockLocation, mockNavi,
                                                    netConfig);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupView(View view) {
        FiveItemMenuBinding binding = (FiveItemMenuBinding) this.binding;

        // Each label is refreshed before its listener is attached, so the menu shows the stored
        // state as soon as the page is set up.
        refreshMockNaviLabel();
        binding.mockNavi.setOnClickListener(v -> showMockNaviDialog());

        refreshMockLocationLabel();
        binding.mockLocation.setOnClickListener(v -> showMockLocationDialog());

        refreshNetworkConfigLabel();
        binding.netConfig.setOnClickListener(v -> showNetworkConfigDialog());

        refreshLogcatLabel();
        binding.logConfig.setOnClickListener(v -> showLogcatDialog());

        binding.loginEntry.setOnClickListener(this::onLoginEntryClick);
    }

    // 模拟导航
    public final void showMockNaviDialog() {
        // A dialog needs a Context; when the fragment has none, the click does nothing.
        if (getContext() == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        String[] items = {"开", "关"};
        // The chosen index goes to onMockNaviChosen: 0 for 开 and 1 for 关.
        builder.setItems(items, this::onMockNaviChosen);
        builder.create().show();
    }

    public void onMockNaviChosen(DialogInterface dialog, int which) {
        // Any other index leaves the preference unchanged, but the label is still refreshed.
        switch (which) {
            case 0:
                Prefs.getInstance().putBoolean("sp_key_mock_navi", true);
                break;

            case 1:
                Prefs.getInstance().putBoolean("sp_key_mock_navi", false);
                break;
        }

        refreshMockNaviLabel();
    }

    public final void refreshMockNaviLabel() {
        FiveItemMenuBinding binding = (FiveItemMenuBinding) this.binding;
        // Shows what AppUtils.isMockNavi reports, not the index just chosen.
        binding.mockNavi.setRightLabel(AppUtils.isMockNavi() ? "开" : "关");
    }

    // 模拟导航 end

    // 模拟位置
    public final void showMockLocationDialog() {
        if (getContext() == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflated with no parent because the dialog becomes its container; the root is later cast
        // to NestedScrollView.
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.alert_mock_location, null, false);
        int id = ViewIds.cancelBtn;
        Group cancelBtn = (Group) view.findViewById(id);
        if (cancelBtn != null) {
            id = ViewIds.cancelBtnBg;
            View cancelBtnBg = view.findViewById(id);
            if (cancelBtnBg != null) {
                id = ViewIds.cancelBtnLabel;
                TextView cancelBtnLabel = (TextView) view.findViewById(id);
                if (cancelBtnLabel != null) {
                    id = ViewIds.clearBtn;
                    Group clearBtn = (Group) view.findViewById(id);
                    if (clearBtn != null) {
                        id = ViewIds.clearBtnBg;
                        View clearBtnBg = view.findViewById(id);
                        if (clearBtnBg != null) {
                            id = ViewIds.clearBtnLabel;
                            TextView clearBtnLabel = (TextView) view.findViewById(id);
                            if (clearBtnLabel != null) {
                                id = ViewIds.latInput;
                                EditText latInput = (EditText) view.findViewById(id);
                                if (latInput != null) {
                                    id = ViewIds.latLabel;
                                    TextView latLabel = (TextView) view.findViewById(id);
                                    if (latLabel != null) {
                                        id = ViewIds.lonInput;
                                        EditText lonInput = (EditText) view.findViewById(id);
                                        if (lonInput != null) {
                                            id = ViewIds.lonLabel;
                                            TextView lonLabel = (TextView) view.findViewById(id);
                                            if (lonLabel != null) {
                                                id = ViewIds.submitBtn;
                                                Group submitBtn = (Group) view.findViewById(id);
                                                if (submitBtn != null) {
                                                    id = ViewIds.submitBtnBg;
                                                    View submitBtnBg = view.findViewById(id);
                                                    if (submitBtnBg != null) {
                                                        id = ViewIds.submitBtnLabel;
                                                        TextView submitBtnLabel = (TextView) view.findViewById(id);
                                                        if (submitBtnLabel != null) {
                                                            // Same missing-view chain as createBinding, but the
                                                            // binding is built by hand because this form lives
                                                            // in a dialog, not in the page.
                                                            EditFormBinding binding = new EditFormBinding(
                                                                    (NestedScrollView) view, cancelBtn, cancelBtnBg,
                                                                    cancelBtnLabel, clearBtn, clearBtnBg, clearBtnLabel,
                                                                    latInput, latLabel, lonInput, lonLabel, submitBtn,
                                                                    submitBtnBg, submitBtnLabel);

                                                            // 填充数据
                                                            LonLat lonLat = AppUtils.getMockLocation();
                                                            // Longitude goes into lonInput and latitude into
                                                            // latInput; onMockLocationSubmit reads them back in
                                                            // the same order.
                                                            if (lonLat.isValid()) {
                                                                binding.lonInput.setText(String.valueOf(lonLat.longitude));
                                                                binding.latInput.setText(String.valueOf(lonLat.latitude));
                                                            } else {
                                                                // With no valid stored location, the fields stay
                                                                // empty and only show the hints, which
                                                                // onMockLocationSubmit also uses as fallbacks.
                                                                binding.lonInput.setHint(lonHint);
                                                                binding.latInput.setHint(latHint);
                                                            }

                                                            // The form's root must be set before create() so
                                                            // that the built dialog contains it.
                                                            builder.setView(binding.rootView);

                                                            AlertDialog dialog = builder.create();
                                                            // submitBtnBg submits, clearBtnBg cancels and clears the
                                                            // stored location, cancelBtnBg only closes the dialog.
                                                            binding.submitBtnBg.setOnClickListener(v -> onMockLocationSubmit(binding, dialog, v));
                                                            binding.clearBtnBg.setOnClickListener(v -> onMockLocationCancel(dialog, v));
                                                            binding.cancelBtnBg.setOnClickListener(v -> dialog.dismiss());
                                                            dialog.show();
                                                            // Returning here skips the missing-view error below.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a form view is missing; id names the first one that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Dismisses the dialog, then writes empty strings for both coordinates. The label then shows 关
     * unless AppUtils.getMockLocation still reports a valid location.
     */
    public void onMockLocationCancel(AlertDialog dialog, View v) {
        dialog.dismiss();
        Prefs.getInstance().putString("mock_location_lon", "");
        Prefs.getInstance().putString("mock_location_lat", "");
        refreshMockLocationLabel();
    }

    public void onMockLocationSubmit(EditFormBinding binding, AlertDialog dialog, View v) {
        String lon = binding.lonInput.getText().toString();
        // An empty longitude field falls back to lonHint, 117.27; an empty latitude field falls
        // back to latHint, 39.05.
        if (TextUtils.isEmpty(lon)) lon = lonHint;
        // The text is checked against the pattern before parsing. On failure a toast names the bad
        // field and the dialog stays open so the value can be corrected.
        if (!NumberUtils.DECIMAL_PATTERN.matcher(lon).matches()) {
            AppUtils.showToast(getContext(), "经度不合法", true);
            return;
        }

        String lat = binding.latInput.getText().toString();
        if (TextUtils.isEmpty(lat)) lat = latHint;
        if (!NumberUtils.DECIMAL_PATTERN.matcher(lat).matches()) {
            AppUtils.showToast(getContext(), "纬度不合法", true);
            return;
        }

        // The dialog closes only after both fields pass the pattern check.
        dialog.dismiss();
        // 0.0 is the fallback when parsing fails, and the positivity check below then rejects it.
        double longitude = NumberUtils.parseDouble(lon, 0.0);
        double latitude = NumberUtils.parseDouble(lat, 0.0);

        // Only strictly positive pairs are stored; for example, submitting both fields empty
        // stores 117.27 and 39.05, while a value parsing to 0 or less writes nothing and keeps the
        // earlier stored location.
        boolean isValid = longitude > 0  && latitude > 0;
        if (isValid) {
            // Stored as the text of the parsed double, so an input of 117.270 is saved as 117.27.
            Prefs.getInstance().putString("mock_location_lon", String.valueOf(longitude));
            Prefs.getInstance().putString("mock_location_lat", String.valueOf(latitude));
        }

        refreshMockLocationLabel();
    }

    public final void refreshMockLocationLabel() {
        FiveItemMenuBinding binding = (FiveItemMenuBinding) this.binding;
        String text = "关";
        // Coordinates are shown only in a debug build with a valid mock location, otherwise the
        // label reads 关; for example, 117.27 and 39.05 are shown as 117.27,39.05.
        if (DebugFlags.isDebugBuild && AppUtils.getMockLocation().isValid()) {
            LonLat lonLat = AppUtils.getMockLocation();
            text = lonLat.longitude + "," + lonLat.latitude;
        }

        binding.mockLocation.setRightLabel(text);
    }

    // 模拟位置 end

    // 网络配置
    public final void showNetworkConfigDialog() {
        if (getContext() == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Order matters: the chosen index is stored as the config type, and
        // refreshNetworkConfigLabel maps 0, 1 and 2 back to these same names.
        String[] items = {"测网", "预发", "公网"};
        builder.setItems(items, this::onNetworkConfigChosen);
        builder.create().show();
    }

    public void onNetworkConfigChosen(DialogInterface dialog, int which) {
        StoreHandle store = Prefs.getInstance().store;
        store.store.edit().putInt("network_config_type", which);
        store.store.apply();
        // The label is refreshed from AppUtils.getNetworkConfigType, and the toast asks for a
        // manual restart because nothing here applies the new choice to the running app.
        refreshNetworkConfigLabel();
        AppUtils.showToast(getContext(), "切换成功，请手动重启应用", true);
    }

    public final void refreshNetworkConfigLabel() {
        FiveItemMenuBinding binding = (FiveItemMenuBinding) this.binding;

        // Any type outside 0 to 2 leaves the label empty.
        String value = "";
        int type = AppUtils.getNetworkConfigType();
        switch (type) {
            case 0:
                value = "测网";
                break;

            case 1:
                value = "预发";
                break;

            case 2:
                value = "公网";
                break;
        }
        binding.netConfig.setRightLabel(value);
    }

    // 网络配置 end

    // 日志
    public final void showLogcatDialog() {
        if (getContext() == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        String[] items = {"开", "关"};
        // The index goes to onLogcatChosen: 0 for 开 and 1 for 关.
        builder.setItems(items, this::onLogcatChosen);
        builder.create().show();
    }

    public void onLogcatChosen(DialogInterface dialog, int which) {
        // Any other index leaves the flag unchanged, but the label is still refreshed.
        switch (which) {
            case 0:
                Prefs.getInstance().putBoolean("logcat_enable", true);
                break;

            case 1:
                Prefs.getInstance().putBoolean("logcat_enable", false);
                break;
        }
        refreshLogcatLabel();
    }

    public final void refreshLogcatLabel() {
        FiveItemMenuBinding binding = (FiveItemMenuBinding) this.binding;
        // Shows what AppUtils.isLogcatEnabled reports, not the index just chosen.
        binding.logConfig.setRightLabel(AppUtils.isLogcatEnabled() ? "开" : "关");
    }

    // 日志 end

    // 登陆调试
    public void onLoginEntryClick(View v) {
        // Pushes LoginPage by class onto the shared PageStack instance.
        PageStack.Holder.INSTANCE.open(LoginPage.class);
    }
    // 登陆调试 end
}
