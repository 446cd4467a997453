package app.login.data;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Parse target for the QR code response: the code id and its image, a base64 PNG.
 */
public class LoginQrcodeResp {

    @JSONField(name = "qrcode_id")
    public String qrcodeId;

    @JSONField(name = "qrcode_image")
    public String qrcodeImage;









}
