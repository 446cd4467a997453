package com.amap.bundle.main.login;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.viewbinding.ViewBinding;

import com.amap.bundle.watchframe.pageframework.base.BasePage;

import app.client.main.ui.R;
import app.client.main.ui.databinding.PageLoginBinding;
import app.login.LoginPresenter;
import app.login.LoginPresenterContract;
import app.login.LoginView;
import app.login.data.QrcodeInfo;
import app.watch.core.pageframe.page.base.ListLifecycle;

/**
 * 登录
 */
public class LoginPage extends BasePage implements LoginView {

	@Override
	public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
		return PageLoginBinding.inflate(inflater, container, false);
	}

	@Override
	public ListLifecycle createPresenter() {
		return new LoginPresenter(this);
	}

	@Override
	public void onViewCreated(View view) {
		super.onViewCreated(view);

		// 二维码圆角
        ((PageLoginBinding) binding).qrCode.setOutlineProvider(new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				// The outline covers the whole view; its size is read at outline time, so it
				// follows the current layout.
				Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
				// With no context the outline is left unset and the QR code is not rounded.
				if (Q() != null) {
					// A 5 dp radius converted to pixels and rounded: at density 2.0 this gives
					// 10.5, truncated to 10 px.
					float radius = Q().getResources().getDisplayMetrics().density * 5 + 0.5f;
					outline.setRoundRect(rect, (int) radius);
				}
			}
		});
        ((PageLoginBinding) binding).qrCode.setClipToOutline(true);
	}

	@Override
	public void showQrcode(QrcodeInfo info) {

		// A missing bitmap leaves the mask, image and label unchanged.
		if (info.qrcodeImage != null) {
			((PageLoginBinding) binding).mask.setVisibility(View.GONE);
			((PageLoginBinding) binding).qrCode.setImageBitmap(info.qrcodeImage);
            ((PageLoginBinding) binding).label.setText(R.string.login_tips);
		}
	}

	@Override
	public void showLoginSuccess() {
        ((PageLoginBinding) binding).mask.setVisibility(View.VISIBLE);
        ((PageLoginBinding) binding).mask.setBackgroundResource(R.drawable.qrcode_mask_confirm);
        ((PageLoginBinding) binding).label.setText(R.string.login_qrcode_confirm_tips);
	}

	@Override
	public void showEmptyPage() {
        ((PageLoginBinding) binding).emptyParent.setVisibility(View.VISIBLE);
		// The empty view stays visible here; the overridden dismissLoading in this class would
		// hide it again, so the base version is called directly.
		super.dismissLoading();

		// 点击重新获取
        ((PageLoginBinding) binding).emptyParent.setOnClickListener(view -> ((LoginPresenterContract) presenter).requestQrcode(true));
	}

	@Override
	public void showQrcodeExpired() {
        ((PageLoginBinding) binding).mask.setVisibility(View.VISIBLE);
        ((PageLoginBinding) binding).mask.setBackgroundResource(R.drawable.qrcode_mask_invalid);
        ((PageLoginBinding) binding).label.setText(R.string.login_qrcode_invalid_tips);

		// 点击重新获取
        ((PageLoginBinding) binding).mask.setOnClickListener(view -> ((LoginPresenterContract) presenter).requestQrcode(false));
	}

	@Override
	public void dismissLoading() {
		// Every normal dismissal also hides the empty view, so a later successful load clears a
		// previous error state.
		super.dismissLoading();
        ((PageLoginBinding) binding).emptyParent.setVisibility(View.GONE);
	}

}
