/*
 * Decoded code image and its id. LoginQrcodeCallback fills both, and both poll requests reuse the
 * id.
 */
package app.login.data;

import android.graphics.Bitmap;

public class QrcodeInfo {

    public Bitmap qrcodeImage;

    public String qrcodeId;


}
