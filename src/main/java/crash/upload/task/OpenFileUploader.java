/*
 * Uploads one file as the raw body of a POST to a signed url and reports the outcome to an
 * optional UploadCallback. After isReady and the channel, key, type and platform checks, upload
 * reads the first 50 bytes of the file to build a signature and appends it to the base url. It
 * then streams the whole file and hands the connection to a local ResponseHandler. Success needs
 * HTTP 200 and a JSON body whose code is 1; it then clears the log files, sets uploaded and
 * deletes the upload file. When a callback is given, each failure, from validation to I/O, ends in
 * callback.onFail with UPLOAD_FAIL.
 */
package crash.upload.task;

import android.text.TextUtils;
import android.util.Log;

import com.autonavi.crash.galveto.jni.NativeHandler;
import com.autonavi.crash.galveto.jni.sign.Sign;

import app.system.DumpLog;
import app.system.HashUtils;
import crash.upload.UploadCallback;
import crash.upload.UploadParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.InvalidParameterException;

import org.json.JSONObject;

public class OpenFileUploader extends FileUploader {

    public OpenFileUploader(File upload, File[] logFiles, UploadParams config) {
        super(upload, logFiles, config);
    }

    @Override
    public void upload(final UploadCallback callback) {
        // Runs the base readiness check first, so file and config are non-null below. With a null
        // callback a failed check just returns.
        if (!isReady()) {
            if (null != callback) {
                Throwable throwable = new InvalidParameterException("UploadFile、UploadConfig Param error");
                callback.onFail("UPLOAD_FAIL", throwable.getMessage(), throwable);
            }
            return;
        }

        UploadParams uploadParams = config;
        // uploadUrl is the base url the signature is appended to.
        int product = uploadParams.product;
        String url = uploadParams.uploadUrl;
        String channel = uploadParams.channel;
        String key = uploadParams.key;
        String type = uploadParams.type;
        String platform = uploadParams.platform;

        // An empty or null uploadUrl falls back to a built-in default endpoint, logged as a
        // warning when DumpLog is enabled; it never fails the upload.
        if (TextUtils.isEmpty(url)) {
            url = "https://logs.amap.com/ws/log/upload/?in=";
            if (DumpLog.enabled) {
                String message = "OpenUploadFile not set uploadUrl, use default url=" + url;
                if (DumpLog.enabled) {
                    Log.w("AmapGalveTo", message);
                }
            }
        }

        // All four text settings must be non-empty because they feed the signature. Product is an
        // int and is not checked.
        if (TextUtils.isEmpty(channel) || TextUtils.isEmpty(key) || TextUtils.isEmpty(type) || TextUtils.isEmpty(platform)) {
            if (null != callback) {
                Throwable throwable = new InvalidParameterException("channel、key、type、platform Param error");
                callback.onFail("UPLOAD_FAIL", throwable.getMessage(), throwable);
            }
            return;
        }

        final File file = this.file;
        final String path = file.getAbsolutePath();

        // Evaluates the server response and reports the result to the callback
        class ResponseHandler {
            /**
             * Called only after the whole file was written. getResponseCode may throw IOException,
             * which the caller's catch turns into onError.
             */
            void onResponse(HttpURLConnection connection) throws IOException {
                int statusCode = connection.getResponseCode();
                if (statusCode == 200) {
                    // The body is read in 500-byte chunks until its end, so a longer or
                    // fragmented body is parsed whole.
                    byte[] data = new byte[0x1F4];
                    InputStream is = null;
                    String body = "";
                    int readCount;
                    JSONObject obj;
                    try {
                        is = connection.getInputStream();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        while ((readCount = is.read(data)) > 0) {
                            bytes.write(data, 0, readCount);
                        }
                        if (bytes.size() > 0) {
                            body = bytes.toString("utf-8");
                            obj = new JSONObject(body);
                            // optInt yields 0 when code is missing or not numeric, so a body such
                            // as {} fails with response err, code = 0.
                            int jsonCode = obj.optInt("code");

                            String msg;
                            if (DumpLog.enabled) {
                                msg = "OpenUploadFile uploadFile resp code:" + jsonCode + ",file:" + path;
                                DumpLog.info("AmapGalveTo", msg);
                            }

                            // Only code 1 counts as success. For example, {"code":1} takes the
                            // else branch, while {"code":2} reports response err, code = 2.
                            if (jsonCode != 1) {
                                Throwable throwable = new Exception("response err, code = " + jsonCode);
                                onError(throwable);
                            } else {
                                // The log files go first, then uploaded is set and the upload file
                                // is deleted. All of this happens before onSuccess, so removal has
                                // already been attempted when the callback runs.
                                deleteFiles(files);
                                uploaded = true;
                                file.delete();
                                if (null != callback) {
                                    callback.onSuccess();
                                }

                                if (DumpLog.enabled) {
                                    msg = "OpenUploadFile uploadFile onSuccess,file:" + path;
                                    DumpLog.info("AmapGalveTo", msg);
                                }
                            }
                        } else {
                            // A 200 reply with an empty body counts as failure. onError with null
                            // reports an empty message and a null throwable.
                            onError(null);
                        }
                    } catch (Exception e) {
                        // Covers read errors, an undecodable body and malformed JSON, such as an
                        // HTML page returned with 200. This failure goes straight to the callback
                        // rather than through onError.
                        e.printStackTrace();
                        if (null != callback) {
                            callback.onFail("UPLOAD_FAIL", e.getMessage(), e);
                        }

                        if (DumpLog.enabled) {
                            String msg = "OpenUploadFile uploadFile onFinish errMsg:" + e.getMessage() + ",file:" + path;
                            DumpLog.error("AmapGalveTo", msg);
                        }
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (Exception e) {
                            }
                        }
                    }
                } else {
                    // Any status other than 200, including other 2xx codes, fails without reading
                    // the body. For example, a 404 reports uploadFailed. ResCode: 404.
                    if (null != callback) {
                        String msg = "uploadFailed. ResCode: " + statusCode;
                        Throwable throwable = new Exception(msg);
                        callback.onFail("UPLOAD_FAIL", throwable.getMessage(), throwable);
                    }

                    if (DumpLog.enabled) {
                        StringBuilder builder = new StringBuilder();
                        String msg = builder
                                .append("OpenUploadFile uploadFile statusCode:")
                                .append(statusCode)
                                .append(",file:")
                                .append(path)
                                .toString();
                        DumpLog.info("AmapGalveTo", msg);
                    }
                }
            }

            /**
             * Shared by the signing, missing-file and transport failure paths. It tolerates a null
             * throwable and reports an empty message in that case.
             */
            void onError(Throwable throwable) {

                if (null != callback) {
                    callback.onFail("UPLOAD_FAIL", throwable != null ? throwable.getMessage() : "", throwable);
                }

                if (DumpLog.enabled) {
                    String msg;
                    if (throwable != null) {
                        msg = throwable.getMessage();
                    } else {
                        msg = "";
                    }

                    StringBuilder builder = new StringBuilder();
                    String info = builder
                            .append("OpenUploadFile uploadFile fail:")
                            .append(msg)
                            .append(",file:")
                            .append(path)
                            .toString();

                    DumpLog.error("AmapGalveTo", info);
                }
            }
        }

        // One handler instance serves both the error reports below and the response once the
        // upload is written.
        ResponseHandler responseHandler = new ResponseHandler();

        // The upload url is signed with the first 50 bytes of the file and the key;
        // it stays null if the file is shorter or signing fails
        String urlString = null;
        StringBuffer source = new StringBuffer();
        FileInputStream inputStream = null;
        int length;
        try {
            // The signature covers only what this single read returns, and length must be exactly
            // 50 for the url to be built.
            byte[] data = new byte[50];
            inputStream = new FileInputStream(file);
            length = inputStream.read(data);
            if (length == 50) {
                // Each byte becomes two characters from HashUtils.HEX_CHARS, indexed by its high 4
                // bits, then its low 4 bits. Masking with 0x0F keeps sign-extended negative bytes
                // in the range 0..15, so 50 bytes give a 100-character string.
                for (byte value : data) {
                    int head = (value >> 4) & 0x0F;
                    source.append(HashUtils.HEX_CHARS[head]);
                    head = value & 0x0F;
                    source.append(HashUtils.HEX_CHARS[head]);
                }
                // The 100 characters, an @ and the key are joined and passed through
                // HashUtils.md5Text. A non-empty result is upper-cased, while an empty one is kept
                // as is and still goes into the sign field.
                String signHex = source.append('@').append(key).toString();
                signHex = HashUtils.md5Text(signHex);
                if (!TextUtils.isEmpty(signHex)) {
                    signHex = signHex.toUpperCase();
                }

                Sign mSign = new Sign();
                // Parameters are concatenated in a fixed order (product, type, platform, channel,
                // sign) with no escaping, so the signed text depends on exactly this order.
                String signaturetext = "product=" + product + "&type=" + type + "&platform=" + platform + "&channel=" + channel + "&sign="
                        + signHex;
                String sign;

                // The native Sign is called only when NativeHandler.loaded is set. Otherwise sign
                // is empty and nothing is appended, so urlString is just the base url and the
                // upload still goes ahead.
                if (NativeHandler.loaded) {
                    sign = mSign.sign(signaturetext);
                } else {
                    if (DumpLog.enabled) {
                        DumpLog.error("AmapGalveTo", "loadLibrary fail");
                    }

                    sign = "";
                }

                StringBuilder urlSb = new StringBuilder();
                urlSb.append(url);
                // URL encoding keeps characters of the signed value, such as + or =, from being
                // read as query syntax.
                urlSb.append((!TextUtils.isEmpty(sign)) ? URLEncoder.encode(sign, "utf-8") : "");

                urlString = urlSb.toString();
            }
        } catch (Exception e) {
            // A failure while reading or signing is only printed here. urlString is then still
            // null, and the check below reports getUrl error.
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // An empty urlString means the first 50 bytes could not be read or signed, so no
        // connection is opened.
        if (TextUtils.isEmpty(urlString)) {
            Throwable throwable = new InvalidParameterException("getUrl error");
            responseHandler.onError(throwable);
        } else if (TextUtils.isEmpty(urlString)) {
            Throwable throwable = new InvalidParameterException("uploadUrl 为空");
            responseHandler.onError(throwable);
        } else if (file.exists()) {
            HttpURLConnection httpUrlConnection = null;
            FileInputStream fis = null;
            try {
                URL url2 = new URL(urlString);
                httpUrlConnection = (HttpURLConnection) url2.openConnection();
                httpUrlConnection.setRequestMethod("POST");
                // The body is the file's raw bytes with no multipart boundaries; the file name
                // travels only as a parameter of the Content-Type header.
                httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data;file=" + file.getName());
                httpUrlConnection.setDoInput(true);
                httpUrlConnection.setDoOutput(true);
                // Connect and read timeouts are 5000 ms each. A slow server raises a timeout
                // exception, which the catch below passes to onError.
                httpUrlConnection.setConnectTimeout(5000);
                httpUrlConnection.setReadTimeout(5000);
                fis = new FileInputStream(file);
                OutputStream out = httpUrlConnection.getOutputStream();
                byte[] cache = new byte[0x1F4];
                // Copies the file in 500-byte chunks until read returns -1. With a non-empty
                // buffer read does not return 0, so the loop ends at end of file.
                while ((length = fis.read(cache)) >= 0) {
                    out.write(cache, 0, length);
                }
                out.flush();
                fis.close();
                out.close();
                // The response is only examined after the output stream is closed, so the whole
                // body has been handed to the connection.
                responseHandler.onResponse(httpUrlConnection);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                // Catches Throwable, so connection errors, write errors and an IOException from
                // getResponseCode all go to onError.
                responseHandler.onError(throwable);
            } finally {
                try {
                    // Closed here too, so a failed write does not leave the file open.
                    if (fis != null) {
                        fis.close();
                    }
                    if (httpUrlConnection != null) {
                        httpUrlConnection.disconnect();
                    }
                } catch (Throwable th) {
                }
            }
        } else {
            Throwable throwable = new InvalidParameterException(file.getAbsolutePath() + "不存在");
            responseHandler.onError(throwable);
        }
    }
}
