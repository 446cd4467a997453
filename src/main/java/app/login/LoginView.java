package app.login;

import app.login.data.QrcodeInfo;
import app.watch.core.ui.mvp.base.BaseListView;

/**
 * View for QR code login; the presenter calls these on the UI thread.
 */
public
interface LoginView extends BaseListView {
    void showQrcode(QrcodeInfo qrCodeBitmap);

    void showLoginSuccess();

    void showQrcodeExpired();
}
