/*
 * Packs crash log files into a zip archive, uploads it, and re-sends archives left from earlier
 * rounds. zipCrashFilesToUpload lists the non-empty crash logs in the combine directory and zips
 * as many as fit under a size bound into the upload directory. It then deletes the zipped logs
 * and, if today's count from CrashStateMonitor is under 100, raises the count, records an upload
 * call and hands the zip to the uploader that UploadParams selects. Its success callback calls it
 * again, so batches drain one upload at a time. uploadHistoryFiles sends each stored archive under
 * the same daily cap, without a callback.
 */
package crash.upload;

import android.content.Context;

import app.common.StringBuilders;
import crash.format.DateFormats;
import app.crash.report.CrashPaths;
import crash.state.CrashStateMonitor;
import crash.upload.task.FileUploader;
import crash.upload.task.OpenFileUploader;
import crash.upload.task.SingleFileUploader;
import app.system.DumpLog;
import app.util.AppUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CrashUploadManager {
    /**
     * Counts zipping rounds on the shared instance, over its whole lifetime, across every call and
     * callback chain.
     */
    public int zipCount;

    /**
     * The instance is created when InstanceHolder is first touched, and class initialisation makes
     * it happen once; the constructor is private.
     */
    public static class InstanceHolder {
        public static final CrashUploadManager instance = new CrashUploadManager();
    }


    /**
     * File.length() returns 0 for empty or missing files, so those are never picked up.
     */
    public static boolean isCrashLogFile(CrashPaths paths, File file, String name) {
        boolean isCrashLogFileNameRule = name.startsWith(paths.name) && name.endsWith("_crash.txt");
        File crashFile = new File(file, name);
        long length = crashFile.length();
        return isCrashLogFileNameRule && length != 0;
    }

    /**
     * Matches the names zipCrashFilesToUpload gives its archives: paths.name prefix, upload.zip
     * suffix, non-empty.
     */
    public static boolean isUploadZipFile(CrashPaths paths, File file, String name) {
        boolean isCrashLogFileNameRule = name.startsWith(paths.name) && name.endsWith("upload.zip");
        File crashFile = new File(file, name);
        long length = crashFile.length();
        return isCrashLogFileNameRule && length != 0;
    }

    public void zipCrashFilesToUpload(final Context context, final CrashPaths paths, final UploadParams params) {
        // The check uses the value before the increment, so calls seeing 0 to 99 proceed, and the
        // 101st and later calls only log.
        if (this.zipCount++ >= 100) {
            if (DumpLog.enabled) {
                DumpLog.warn("AmapGalveTo", "UploadFileManager crashFilesZipToUpload cur lifecycle reach the limit100");
            }

        } else {
            File dir = new File(paths.combineDir);
            File[] crashes = dir.listFiles((dirx, name) -> isCrashLogFile(paths, dirx, name));
            if (crashes != null && crashes.length != 0) {
                // The name is paths.name, "_", a time stamp, then "_upload.zip", which is what
                // isUploadZipFile accepts. An archive left behind here is therefore later found by
                // uploadHistoryFiles.
                File targetZip = new File(paths.uploadDir, StringBuilders.beginPair(paths.name, "_").append(DateFormats.fileStampFormat.format(new Date())).append("_").append("upload.zip").toString());
                final CrashStateMonitor crashStateMonitor = new CrashStateMonitor(context, paths.name);
                crashStateMonitor.setCrashPhase(8);
                if (DumpLog.enabled) {
                    DumpLog.info("AmapGalveTo", StringBuilders.begin("UploadFileManager crashFilesZipToUpload crashes = ").append(Arrays.toString(crashes)).append(", to targetZip = ").append(targetZip.getName()).append(", zipNum = ").append(this.zipCount).toString());
                }

                List<File> zipFiles = new ArrayList<>();
                BufferedInputStream fi = null;
                ZipOutputStream zos = null;

                try {
                    long zipSize = 0L;
                    if (!targetZip.getParentFile().exists() || !targetZip.getParentFile().isDirectory()) {
                        targetZip.getParentFile().mkdirs();
                    }

                    zos = new ZipOutputStream(new FileOutputStream(targetZip, true));
                    byte[] buf = new byte[1024];
                    int len = 0;
                    File[] crashArray = crashes;
                    int crashCount = crashes.length;

                    for (int index = 0; index < crashCount; ++index) {
                        File file = crashArray[index];
                        // Stops before a file whose length would lift the running archive size to
                        // 670000 bytes or more; later files stay on disk for a following round,
                        // since the loop breaks rather than skips. The first file always goes in,
                        // so a large one does not hold back every round.
                        if (!zipFiles.isEmpty() && zipSize + file.length() >= 670000L) {
                            break;
                        }

                        fi = new BufferedInputStream(new FileInputStream(file));
                        zos.putNextEntry(new ZipEntry(file.getName()));

                        while ((len = fi.read(buf, 0, 1024)) > 0) {
                            zos.write(buf, 0, len);
                        }

                        // The next size check uses the archive's current length on disk, not a sum
                        // of the input lengths.
                        zipSize = targetZip.length();
                        zos.closeEntry();
                        fi.close();
                        zipFiles.add(file);
                        if (DumpLog.enabled) {
                            DumpLog.info("AmapGalveTo", "UploadFileManager crashFilesZipToUpload add zip file = " + file.getName());
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    // An error while zipping returns before the delete step, so every crash log
                    // stays on disk; finally still closes both streams.
                    return;
                } finally {
                    // A failed close abandons this round: nothing is deleted or uploaded.
                    try {
                        if (zos != null) {
                            zos.close();
                        }
                    } catch (IOException zipCloseError) {
                        zipCloseError.printStackTrace();
                        return;
                    }

                    try {
                        if (fi != null) {
                            fi.close();
                        }
                    } catch (IOException inputCloseError) {
                        inputCloseError.printStackTrace();
                        return;
                    }

                }

                // Only files that went into the archive are deleted; files left out by the size
                // break wait for the next round.
                Iterator iterator = zipFiles.iterator();

                while (iterator.hasNext()) {
                    File zippedFile = (File) iterator.next();
                    AppUtils.deleteFile(zippedFile);
                }

                int uploadNum = crashStateMonitor.getTodayUploadNum();
                // Daily cap: for example, a stored 99 lets this archive go and stores 100, and the
                // next round skips uploading. The archive stays in the upload directory for
                // uploadHistoryFiles.
                if (uploadNum < 100) {
                    if (DumpLog.enabled) {
                        DumpLog.info("AmapGalveTo", StringBuilders.begin("UploadFileManager crashFilesZipToUpload zipFile = ").append(targetZip.getAbsolutePath()).append(", uploadNum = ").append(uploadNum).toString());
                    }

                    ++uploadNum;
                    crashStateMonitor.setTodayUploadNum(uploadNum);
                    final String time = DateFormats.fileStampFormat.format(new Date());
                    // The call record and the later success record share the same time value, so
                    // the two can be paired. Any record also makes hasPendingCrash report true.
                    crashStateMonitor.addUploadState("UPLOAD_CALL", "", time);
                    FileUploader singleUploader;
                    if (params.useNewChannel) {
                        singleUploader = new OpenFileUploader(targetZip, null, params);
                    } else {
                        singleUploader = new SingleFileUploader(targetZip, null, params);
                    }

                    singleUploader.upload(new UploadCallback() {
                        public void onSuccess() {
                            // Starts the next round first, which zips the logs the size break left
                            // behind. The chain ends when no logs remain or a limit is reached.
                            CrashUploadManager.this.zipCrashFilesToUpload(context, paths, params);
                            crashStateMonitor.addUploadState("UPLOAD_SUCCESS", "", time);
                        }
                    });
                } else if (DumpLog.enabled) {
                    DumpLog.warn("AmapGalveTo", "UploadFileManager crashFilesZipToUpload today uploadNum reach the limit100");
                }

            } else {
                DumpLog.d("AmapGalveTo", "UploadFileManager crashFilesZipToUpload size = 0");
            }
        }
    }

    /**
     * Archives are uploaded with a null callback, so no state records are written and no new
     * zipping round follows.
     */
    public void uploadHistoryFiles(Context context, CrashPaths paths, UploadParams params) {
        File dir = new File(paths.uploadDir);
        File[] files = dir.listFiles((dirx, name) -> isUploadZipFile(paths, dirx, name));
        if (files != null && files.length != 0) {
            if (DumpLog.enabled) {
                DumpLog.d("AmapGalveTo", StringBuilders.begin("UploadFileManager historyFilesToUpload size = ").append(files.length).toString());
            }

            CrashStateMonitor crashStateMonitor = new CrashStateMonitor(context, paths.name);
            File[] fileArray = files;
            int fileCount = files.length;

            for (int index = 0; index < fileCount; ++index) {
                File file = fileArray[index];
                // Skips entries that are gone or aren't plain files by the time the loop reaches
                // them.
                if (file.exists() && file.isFile()) {
                    int uploadNum = crashStateMonitor.getTodayUploadNum();
                    // Reaching the cap stops the whole loop, not just this file; the rest stay on
                    // disk.
                    if (uploadNum >= 100) {
                        if (DumpLog.enabled) {
                            DumpLog.warn("AmapGalveTo", "UploadFileManager historyFilesToUpload today uploadNum match limit, cur uploadNum = " + uploadNum);
                        }

                        return;
                    }

                    if (DumpLog.enabled) {
                        DumpLog.info("AmapGalveTo", StringBuilders.begin("UploadFileManager historyFilesToUpload zipFile = ").append(file.getAbsolutePath()).append(", uploadNum = ").append(uploadNum).toString());
                    }

                    ++uploadNum;
                    crashStateMonitor.setTodayUploadNum(uploadNum);
                    FileUploader singleUploader;
                    if (params.useNewChannel) {
                        singleUploader = new OpenFileUploader(file, null, params);
                    } else {
                        singleUploader = new SingleFileUploader(file, null, params);
                    }

                    singleUploader.upload(null);
                }
            }

        } else {
            DumpLog.d("AmapGalveTo", "UploadFileManager historyFilesToUpload size = 0");
        }
    }

    private CrashUploadManager() {
    }
}
