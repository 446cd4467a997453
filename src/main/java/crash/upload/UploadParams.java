package crash.upload;

import java.io.Serializable;

/**
 * Serializable so it can be passed between components; useNewChannel chooses OpenFileUploader over
 * SingleFileUploader.
 */
public class UploadParams implements Serializable {
    public String uploadUrl;
    public String appKey;
    public String appVersion;
    public String deviceId;
    public String sdkName;
    public int protocolVersion;
    public boolean useNewChannel;
}
