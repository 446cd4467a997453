/*
 * Screen callbacks driven by the login presenter and poll listener: show the code, the scan
 * success, expiry and finished login.
 */
package app.login;

import com.amap.bundle.watchframe.pageframework.base.BaseView;

import app.login.data.QrcodeInfo;

public
interface LoginView extends BaseView {
    void showQrcode(QrcodeInfo qrcodeInfo);

    void showLoginSuccess();

    void showQrcodeExpired();

    void onLoginFinished();
}
