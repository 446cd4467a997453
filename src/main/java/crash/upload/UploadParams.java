/*
 * Holds the upload settings; useNewChannel picks which uploader class CrashUploadManager builds.
 */
package crash.upload;

import java.io.Serializable;

public class UploadParams implements Serializable {
    public String channel;
    public String uploadUrl;
    public String type;
    public String key;
    public String platform;
    public int product;
    public boolean useNewChannel;
}
