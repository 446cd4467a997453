/*
 * Shows the home screen with a search box, a history list and location and settings buttons.
 * setupView wires the views, creates historyAdapter and posts a stats request. HistoryPresenter,
 * made by createPresenter, feeds records back through showHistory. Keyboard search and history
 * taps both go through searchPoi, which opens PoiListPage with the keyword. When the stored
 * protocol flag is not true, setupView also opens a ProtocolPage on the shared PageStack.
 */
package com.amap.bundle.main.home;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.amap.bundle.main.location.LocationPage;
import com.amap.bundle.main.poi.list.PoiListPage;
import com.amap.bundle.main.setting.SettingPage;
import com.amap.bundle.main.view.ProtocolPage;
import com.amap.bundle.watchframe.pageframework.base.BasePage;
import com.amap.bundle.watchframe.pageframework.base.PageStack;
import com.amap.bundle.watchframe.pageframework.base.ViewLifecycle;

import app.client.main.ui.R;
import app.ui.binding2.SettingsListBinding;
import app.network.NetworkClientProxy;
import app.network.request.BodyRequest;
import app.history.HistoryAdapter;
import app.history.HistoryPresenter;
import app.history.HistoryView;
import app.history.PrivacyAgreementSpan;
import app.history.ProtocolListener;
import app.history.ServiceAgreementSpan;
import app.stats.H5LogRequest;
import app.stats.StatsCallback;
import app.core.WatchLogger2;
import app.storage.Prefs;

import java.util.List;

/**
 * 首页
 */
public class HomePage extends BasePage implements HistoryView {

	/**
	 * 历史适配器
	 */
	public HistoryAdapter historyAdapter;

	@Override
	public boolean isBackButtonEnabled() {
		return false;
	}

	@Override
	public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
		return SettingsListBinding.inflate(inflater, container, false);
	}

	@Override
	public ViewLifecycle createPresenter() {
		return new HistoryPresenter(this);
	}

	/**
	 * Relies on historyAdapter, which only setupView assigns, so a call before setupView would
	 * fail on a null field. An empty list hides the label and clears the adapter so old records do
	 * not stay on screen.
	 */
	@Override
	public void showHistory(List<HistoryInfo> historyList) {

		// 显示搜索记录标题
		if (historyList.size() > 0) {
			((SettingsListBinding) binding).historyLabel.setVisibility(View.VISIBLE);
			historyAdapter.items.clear();
			historyAdapter.items.addAll(historyList);
			historyAdapter.notifyDataSetChanged();
		} else {
			((SettingsListBinding) binding).historyLabel.setVisibility(View.GONE);
			historyAdapter.items.clear();
			historyAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * 搜索
	 *
	 * @param keyword 关键字
	 */
	public final void searchPoi(String keyword) {

		// Null or empty keywords open nothing, and the input text is left as it was.
		if (TextUtils.isEmpty(keyword)) {
			return;
		}

		((SettingsListBinding) binding).searchInput.setText("");

		// 开始搜索（跳转POI搜索结果页面）
		PoiListPage poiListPage = new PoiListPage();
		// The keyword travels to PoiListPage in its arguments under the key poi_name.
		Bundle bundle = new Bundle();
		bundle.putString("poi_name", keyword);
		poiListPage.setArguments(bundle);
		openPage(poiListPage);

		WatchLogger2.info("HomePage", "searchPoi:" + keyword);
	}

	@Override
	public void setupView(View view) {
		super.setupView(view);

		// 点击定位按钮，打开定位页面
        ((SettingsListBinding) binding).locationBtn.setOnClickListener(v -> openPageByClass(LocationPage.class));

        // 点击设置按钮，打开设置页面
        ((SettingsListBinding) binding).settingBtn.setOnClickListener(v -> openPageByClass(SettingPage.class));

		// 历史记录
		historyAdapter = new HistoryAdapter();
		// History taps reuse searchPoi with the stored text as it is, without the trim that
		// keyboard search applies.
		historyAdapter.itemClickListener = (index, item) -> {
			String keyword = item.content;
			if (!TextUtils.isEmpty(keyword)) {
				searchPoi(keyword);
			}
		};
        ((SettingsListBinding) binding).historyList.setAdapter(this.historyAdapter);
        ((SettingsListBinding) binding).historyList.setHasFixedSize(true);
        ((SettingsListBinding) binding).historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SettingsListBinding) binding).historyList.setNestedScrollingEnabled(false);

		// 监听键盘搜索点击
        ((SettingsListBinding) binding).searchInput.setOnKeyListener((v, keyCode, event) -> {

			// Both the down and up events of Search or Enter are consumed so the input does not
			// also act on them; the search itself runs only on down. For input "  cafe " the
			// trimmed keyword is "cafe", while input of only spaces trims to empty and is consumed
			// with no search.
			switch (event.getAction()) {
				case KeyEvent.ACTION_DOWN: {

					if (keyCode != KeyEvent.KEYCODE_SEARCH && keyCode != KeyEvent.KEYCODE_ENTER) {
						break;
					}

					hideKeyboard();

					String keyword = ((SettingsListBinding) binding).searchInput.getText().toString().trim();
					if (!TextUtils.isEmpty(keyword)) {
						searchPoi(keyword);
					}
					return true;
				}
				case KeyEvent.ACTION_UP: {
					return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER;
				}
			}

			// Any other action, or any other key on down via the break, returns false so the input
			// handles it normally.
			return false;
		});

        // 埋点上报
		H5LogRequest statsRequest = new H5LogRequest();
		statsRequest.page = "awatch_app";
		statsRequest.click = "B002";
		statsRequest.extras = null;
        // Posted each time setupView runs; the result goes to StatsCallback and nothing here waits
        // for it.
        NetworkClientProxy.SingletonHolder.instance.post((BodyRequest) statsRequest.build(), new StatsCallback());

		// 未同意用户协议时，显示用户协议
		Prefs prefs = Prefs.getInstance();
		// A missing preference reads as false, so a first run always shows the protocol page.
		boolean isUserComply = prefs.getBoolean("sp_key_user_protocol", false);
		if (!isUserComply) {
			ProtocolPage.PageParams pageParams = new ProtocolPage.PageParams();
			pageParams.listener = new ProtocolListener(this);
			pageParams.title = getResources().getString(R.string.user_protocol_title);
			String content = getResources().getString(R.string.user_protocol_content);
			ServiceAgreementSpan userTermsSpan = new ServiceAgreementSpan(this);
			PrivacyAgreementSpan privacyPolicySpan = new PrivacyAgreementSpan(this);
			SpannableString spannableString = new SpannableString(content);
			// The spans cover fixed character ranges of user_protocol_content, 8 to 16 and 17 to
			// 26, so any change to that string's wording means updating these offsets.
			spannableString.setSpan(userTermsSpan, 8, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			spannableString.setSpan(privacyPolicySpan, 17, 26, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			pageParams.message = spannableString;
			pageParams.positiveText = "拒绝";
			pageParams.negativeText = "同意";
			PageStack pageStack = PageStack.Holder.INSTANCE;
			ProtocolPage page = new ProtocolPage();
			page.params = pageParams;
			// Opened on the page stack on every setupView until the preference is set to true.
			pageStack.open(page, null);
		}

	}

	/**
	 * 隐藏键盘
	 */
	public final void hideKeyboard() {

		// Without a context there is no InputMethodManager to ask, so nothing is hidden.
		if (getContext() == null) {
			return;
		}

		// 隐藏软键盘
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard only when the input method is currently serving searchInput.
		if (imm.isActive(((SettingsListBinding) binding).searchInput)) {
			imm.hideSoftInputFromWindow(((SettingsListBinding) binding).searchInput.getWindowToken(), 0);
		}
	}

}
