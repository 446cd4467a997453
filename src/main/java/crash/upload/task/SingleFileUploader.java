/*
 * Uploads one file as a multipart form POST to the configured url and reports the outcome to an
 * optional UploadCallback. After isReady and a non-empty uploadUrl, upload wraps the file in a
 * single FormPart named file. MultipartBody then writes the body and supplies the Content-Type,
 * and the connection is passed to a local ResponseHandler. Success is judged from the status and
 * response headers, not the body. On success the log files and the upload file are deleted and
 * uploaded is set.
 */
package crash.upload.task;

import android.text.TextUtils;

import app.system.DumpLog;
import crash.upload.UploadCallback;
import crash.upload.UploadParams;
import crash.upload.form.FormPart;
import crash.upload.form.MultipartBody;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class SingleFileUploader extends FileUploader {
    public SingleFileUploader(File upload, File[] logFiles, UploadParams config) {
        super(upload, logFiles, config);
    }

    @Override
    public void upload(final UploadCallback callback) {
        // Same readiness gate as the other uploader; without a callback, a failed check just
        // returns.
        if (!isReady()) {
            if (null != callback) {
                Throwable throwable = new InvalidParameterException("UploadFile、UploadConfig Param error");
                callback.onFail("UPLOAD_FAIL", throwable.getMessage(), throwable);
            }
            return;
        }

        UploadParams uploadParams = config;
        // An empty upload url fails before any connection is opened.
        String uploadUrl = uploadParams.uploadUrl;
        if (TextUtils.isEmpty(uploadUrl)) {
            if (null != callback) {
                Throwable throwable = new InvalidParameterException("uploadUrl Param error");
                callback.onFail("UPLOAD_FAIL", throwable.getMessage(), throwable);
            }
            return;
        }

        // Logged through DumpLog.info without testing DumpLog.enabled, unlike the other messages
        // here.
        DumpLog.info("AmapGalveTo", "AmapUploadFile uploading");

        final File file = this.file;
        final String path = file.getAbsolutePath();

        // Evaluates the server response and reports the result to the callback
        class ResponseHandler {
            /**
             * Reads the status and the uploadstatus header before deciding; no response body is
             * read.
             */
            void onResponse(HttpURLConnection connection) throws IOException {
                int responseCode = connection.getResponseCode();
                String resstr = connection.getHeaderField("uploadstatus");
                String msg;
                if (DumpLog.enabled) {
                    msg = "AmapUploadFile uploadFile resp = result:" + responseCode + ",status:" + resstr + ",file:" + path;
                    DumpLog.info("AmapGalveTo", msg);
                }
                // Success needs both a status below 300 and an uploadstatus of exactly successful,
                // compared case-sensitively. A 200 with Successful, or a 302 with successful,
                // takes the failure branch, which reads the errormessage header.
                if (responseCode >= 300 || !resstr.equals("successful")) {
                    String errorMessage = connection.getHeaderField("errormessage");
                    // The failure message and its log line are only built when a callback is
                    // present.
                    if (null != callback) {
                        msg = "uploadFailed. result:" + responseCode + " errorMessage:" + errorMessage + " resultStatus:" + resstr;
                        if (DumpLog.enabled) {
                            DumpLog.error("AmapGalveTo", "AmapUploadFile uploadFile fail:" + msg + ",file:" + path);
                        }
                        Throwable throwable = new Exception(msg);
                        callback.onFail("UPLOAD_FAIL", throwable.getMessage(), throwable);
                    }
                } else {
                    // Same order as the other uploader: log files, then the flag, then the upload
                    // file, and only then onSuccess.
                    deleteFiles(files);
                    uploaded = true;
                    file.delete();
                    if (null != callback) {
                        callback.onSuccess();
                    }

                    if (DumpLog.enabled) {
                        msg = "AmapUploadFile uploadFile onSuccess,file:" + path;
                        DumpLog.info("AmapGalveTo", msg);
                    }
                }
            }

            /**
             * Used only by the catch below, which passes the caught throwable; it prints the stack
             * trace before reporting.
             */
            void onError(Throwable throwable) {
                throwable.printStackTrace();
                if (null != callback) {
                    callback.onFail("UPLOAD_FAIL", throwable.getMessage(), throwable);
                }

                if (DumpLog.enabled) {
                    String msg = "AmapUploadFile uploadFile fail:" + throwable.getMessage() + ",file:" + path;
                    DumpLog.error("AmapGalveTo", msg);
                }
            }
        }

        ResponseHandler responseHandler = new ResponseHandler();
        // The form holds one part, named file, whose value is the File itself, and MultipartBody
        // is given utf-8 as its charset.
        List<FormPart> parts = new ArrayList<FormPart>();
        parts.add(new FormPart("file", file));
        HttpURLConnection httpUrlConnection = null;
        MultipartBody mMultipartBody = new MultipartBody(parts, "utf-8");
        URL url;
        try {
            url = new URL(uploadUrl);
            httpUrlConnection = (HttpURLConnection) url.openConnection();
            // 因为这个是post请求,设立需要设置为true
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setConnectTimeout(5000);
            httpUrlConnection.setReadTimeout(5000);
            // 设置请求方法为post
            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.setRequestProperty("Charset", "utf-8");

            // The header value comes from the same MultipartBody that writes the body, so both
            // come from one object.
            String requestContentType = mMultipartBody.contentType;
            // 设置参数的格式
            httpUrlConnection.setRequestProperty(
                    "Content-Type", requestContentType);
            // 通过connection连接，获取输出流
            OutputStream os = httpUrlConnection.getOutputStream();
            // 将文件写出

            mMultipartBody.writeTo(os);
            // 写完记得要关闭输出流
            os.close();
            // The output stream is closed before the response is examined, so the full form has
            // been handed to the connection.
            responseHandler.onResponse(httpUrlConnection);
        } catch (Throwable throwable) {
            // Any Throwable from building the url, connecting, writing the form or reading the
            // response ends here, including a timeout after 5000 ms.
            responseHandler.onError(throwable);
        } finally {
            try {
                // disconnect runs on every path, success or failure, and errors from it are
                // ignored.
                if (httpUrlConnection != null) {
                    httpUrlConnection.disconnect();
                }
            } catch (Throwable th) {
            }
        }
    }
}
