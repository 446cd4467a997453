/*
 * Shows a login QR code card and switches its mask, label and empty view as LoginPresenter reports
 * each stage: code shown, login confirmed, code expired, fetch failed, or finished. Retry taps on
 * the empty view or on the expired mask call back into the presenter's requestQrcode.
 * onLoginFinished closes the page.
 */
package com.amap.bundle.main.login;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.viewbinding.ViewBinding;

import com.amap.bundle.watchframe.pageframework.base.BasePage;
import com.amap.bundle.watchframe.pageframework.base.ViewLifecycle;

import app.client.main.ui.R;
import app.login.LoginPresenter;
import app.login.LoginPresenterContract;
import app.login.LoginView;
import app.login.data.QrcodeInfo;
import app.ui.binding2.ContentCardBinding;

/**
 * 登录
 */
public class LoginPage extends BasePage implements LoginView {

	@Override
	public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
		return ContentCardBinding.inflate(inflater, container, false);
	}

	@Override
	public ViewLifecycle createPresenter() {
		return new LoginPresenter(this);
	}

	@Override
	public void setupView(View view) {
		super.setupView(view);

		// 二维码圆角
        ((ContentCardBinding) binding).qrCode.setOutlineProvider(new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
				if (getContext() != null) {
					// The corner radius is 5 dp rounded to pixels: at density 2.0 it is 2.0 * 5 +
					// 0.5 = 10.5, cast to 10. With no context the outline gets no shape.
					float radius = getContext().getResources().getDisplayMetrics().density * 5 + 0.5f;
					outline.setRoundRect(rect, (int) radius);
				}
			}
		});
        ((ContentCardBinding) binding).qrCode.setClipToOutline(true);
	}

	@Override
	public void showQrcode(QrcodeInfo info) {

		// A missing bitmap leaves the mask and label as they were.
		if (info.qrcodeImage != null) {
			((ContentCardBinding) binding).mask.setVisibility(View.GONE);
			((ContentCardBinding) binding).qrCode.setImageBitmap(info.qrcodeImage);
            ((ContentCardBinding) binding).label.setText(R.string.login_tips);
		}
	}

	@Override
	public void showLoginSuccess() {
        ((ContentCardBinding) binding).mask.setVisibility(View.VISIBLE);
        ((ContentCardBinding) binding).mask.setBackgroundResource(R.drawable.qrcode_mask_confirm);
        ((ContentCardBinding) binding).label.setText(R.string.login_qrcode_confirm_tips);
	}

	@Override
	public void showEmptyPage() {
        ((ContentCardBinding) binding).emptyParent.setVisibility(View.VISIBLE);
		// Calls the base dismissLoading directly, because this class's override would hide
		// emptyParent again right after showing it.
		super.dismissLoading();

		// 点击重新获取
        ((ContentCardBinding) binding).emptyParent.setOnClickListener(view -> ((LoginPresenterContract) presenter).requestQrcode(true));
	}

	@Override
	public void showQrcodeExpired() {
        ((ContentCardBinding) binding).mask.setVisibility(View.VISIBLE);
        ((ContentCardBinding) binding).mask.setBackgroundResource(R.drawable.qrcode_mask_invalid);
        ((ContentCardBinding) binding).label.setText(R.string.login_qrcode_invalid_tips);

		// 点击重新获取
        ((ContentCardBinding) binding).mask.setOnClickListener(view -> ((LoginPresenterContract) presenter).requestQrcode(false));
	}

	@Override
	public void dismissLoading() {
		// Hiding emptyParent here means every normal end of loading also clears an earlier error
		// view.
		super.dismissLoading();
        ((ContentCardBinding) binding).emptyParent.setVisibility(View.GONE);
	}

	@Override
	public void onLoginFinished() {
		removePage();
	}

}
