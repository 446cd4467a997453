/*
 * Base for uploaders that send one file and, on success, clear a set of related log files.
 * Subclasses implement upload and report through an optional UploadCallback. The public fields are
 * set by the constructor, and subclasses call isReady before any network work.
 */
package crash.upload.task;

import crash.upload.UploadCallback;
import crash.upload.UploadParams;

import java.io.File;
import java.io.FileWriter;

public abstract class FileUploader {

    public boolean uploaded;
    public File file;
    public File[] files;
    public UploadParams config;

    public FileUploader(File upload, File[] logFiles, UploadParams c) {
        file = upload;
        files = logFiles;
        config = c;
    }

    public abstract void upload(UploadCallback callback);

    /**
     * Clears the array it is given rather than the field. A null or empty array does nothing. A
     * delete failure is only printed, and a file still present afterwards is truncated to zero
     * bytes.
     */
    public void deleteFiles(File[] files) {
        if (files == null || files.length == 0) {
            return;
        }

        for (File f : files) {
            try {
                f.delete();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // Empty the file if it could not be deleted
            if (f.exists()) {
                try {
                    FileWriter fw = new FileWriter(f, false);
                    fw.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Needs a non-null upload file that exists on disk and a non-null config; the log file array
     * is not checked.
     */
    public boolean isReady() {
        return file != null && file.exists() && config != null;
    }
}
