/*
 * Streams a multipart/form-data body built from named parts. The constructor fixes a boundary from
 * the millisecond clock and the matching value for the request's Content-Type header. writeTo then
 * writes each part between boundary lines and ends with the closing boundary.
 */
package crash.upload.form;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * multipart/form-data body: a File value is sent as a file part, any other value as text.
 */
public class MultipartBody {
    public final List<FormPart> parts;
    public final String charset;
    public final String boundary;
    public final String contentType;

    public MultipartBody(List<FormPart> parts, String charset) {
        this.parts = parts;
        this.charset = charset;
        this.boundary = "----GalveToBoundary" + System.currentTimeMillis();
        this.contentType = "multipart/form-data; boundary=" + boundary;
    }

    public void writeTo(OutputStream out) throws IOException {
        for (FormPart part : parts) {
            StringBuilder head = new StringBuilder();
            head.append("--").append(boundary).append("\r\n");
            head.append("Content-Disposition: form-data; name=\"").append(part.name).append('"');
            // A File part gets a header naming its file and is then streamed in 4096-byte chunks,
            // so the whole file is never held in memory.
            if (part.value instanceof File) {
                File file = (File) part.value;
                head.append("; filename=\"").append(file.getName()).append("\"\r\n");
                head.append("Content-Type: application/octet-stream\r\n\r\n");
                out.write(head.toString().getBytes(charset));
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    // Closed in finally, so the file is released even when writing to out fails.
                    in.close();
                }
            } else {
                // Any other value is appended as text and encoded in the given charset.
                head.append("\r\n\r\n").append(part.value);
                out.write(head.toString().getBytes(charset));
            }
            out.write("\r\n".getBytes(charset));
        }
        // Two trailing dashes on the boundary mark that no more parts follow.
        out.write(("--" + boundary + "--\r\n").getBytes(charset));
        out.flush();
    }
}
