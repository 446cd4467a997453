/*
 * Plain holder for an HTTP result: status code, body as text and as bytes, headers, and a
 * transport error; toString prints everything but the error, listing body bytes one by one.
 */
package app.response;

import java.util.Arrays;
import java.util.Map;

public class Response {

    public int code;

    public String data;

    public byte[] body;

    public Map<String, String> headers;

    /**
     * The transport error when no HTTP response came (code -1).
     */
    public Throwable error;

    @Override
    public String toString() {
        return "AwResponse{" +
                "code=" + code +
                ", data='" + data + '\'' +
                ", body=" + Arrays.toString(body) +
                ", headers=" + headers +
                '}';
    }
}
