package app.login.data;

/**
 * Parse target for the QR code response; it declares no fields.
 */
public class LoginQrcodeResp {










}
