/*
 * Clickable text span that, when tapped, opens the QR-code protocol page of type "type_privacy" on
 * the shared page stack.
 */
package app.history;

import android.text.style.ClickableSpan;
import android.view.View;

import com.amap.bundle.main.home.HomePage;
import com.amap.bundle.main.setting.ProtocolQrCodePage;

import com.amap.bundle.watchframe.pageframework.base.PageStack;

public class PrivacyAgreementSpan extends ClickableSpan {

    public PrivacyAgreementSpan(HomePage homePage) {
    }

    @Override
    public void onClick(View v) {
        PageStack.Holder.INSTANCE.open(
                ProtocolQrCodePage.newInstance("type_privacy"), null);
    }
}
