/*
 * Merges each per-crash folder under the phase directory into one text file in the combine
 * directory. It then optionally compresses and Base64-encodes that file, copies it to the backup
 * paths and removes the source folder. Each target file is opened in append mode and locked with
 * tryLock, so a crash whose file is already locked is skipped. Pieces are appended in a fixed
 * order: core log, decoded device info, logcat, key-value log and AAE log. A CrashStateMonitor
 * under the store's name records phase 1 to 5 as each piece lands, 6 after the close and 7 after
 * encoding.
 */
package crash.process;

import android.content.Context;
import android.util.Base64;

import com.autonavi.crash.galveto.jni.NativeHandler;

import app.system.DumpLog;
import app.util.AppUtils;
import app.crash.report.CrashPaths;
import crash.state.CrashStateMonitor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.channels.FileChannel;
import java.nio.channels.OverlappingFileLockException;
import java.util.Arrays;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

/**
 *@description :合并各阶段崩溃文件
 */
public class CrashLogCombiner {
    
    public final Context context;
    public final CrashPaths storeInfo;
    
    public CrashLogCombiner(Context ctx, CrashPaths storeInfo) {
        this.context = ctx;
        this.storeInfo = storeInfo;
    }
    
    /**
     * 生成目标文件，处理pending的故障目录
     */
    public void combineCrashLogs(boolean encrypt) {
        //获取崩溃阶段日志路径
        File rootDir = new File(storeInfo.phaseDir);
        // The store name is both the filter prefix for folders and the key for the state monitor.
        String prefix = storeInfo.name;
  
        CrashStateMonitor crashStateMonitor = new CrashStateMonitor(context, prefix);

        //遍历崩溃日志路径
        File[] curCrashes = rootDir.listFiles((dir, name) -> {
            File f = new File(dir, name);
            //排除空文件及前缀不符的项
            boolean invalid = f.length() <= 0 || !name.startsWith(prefix);
            return !invalid;
        });
            
        // listFiles gives null when the directory is missing or unreadable; this is handled like
        // an empty result.
        if (curCrashes == null || curCrashes.length == 0) {
            DumpLog.info("AmapGalveTo", "CombineCrashLog curCrashes size = 0");
            return;
        }
        
        if (DumpLog.enabled) {
            DumpLog.info("AmapGalveTo",
                    "CombineCrashLog curCrashes size = " + curCrashes.length + ",array = " + Arrays.toString(curCrashes));
        }
        //遍历当前阶段文件
        for (File curCrash : curCrashes) {
            // The target name is the folder name plus "_crash.txt"; for example, folder crash_1
            // gives crash_1_crash.txt in combineDir.
            File combine = new File(storeInfo.combineDir, curCrash.getName() + "_crash.txt");
            // An existing non-empty merged file means this folder was already merged; the folder
            // is then left untouched, so the merge is not redone.
            if (!combine.exists() || !combine.isFile() || combine.length() <= 0) {
                //父目录不存在时创建
                if (!combine.getParentFile().exists()) {
                    combine.getParentFile().mkdirs();
                }
                FileChannel out = null;
                try {
                    //打开合并文件
                    out = new FileOutputStream(combine, true).getChannel();
                    //加锁失败时关闭并跳过该目录
                    if (out.tryLock() == null) {
                        if (DumpLog.enabled) {
                            DumpLog.warn("AmapGalveTo", "CombineCrashLog tryLock fail " + combine.getAbsolutePath());
                        }
                        out.close();
                        continue;
                    } else {
                        DumpLog.info("AmapGalveTo", "CombineCrashLog tryLock success, to combine files");
                    }
                } catch (IOException | OverlappingFileLockException e) {
                    if (DumpLog.enabled) {
                        DumpLog.warn("AmapGalveTo", e.getMessage());
                    }
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException ignored) {
                    }
                    continue;
                }
                boolean combined = false;
                try {
                    //合并核心日志
                    File logFile = new File(curCrash, "core_log_native.txt");
                    if (!logFile.exists()) {
                        logFile = new File(curCrash, "core_log_java.txt");
                    }
                    if (logFile.exists() && AppUtils.copyFileChannel(logFile, out)) {
                        combined = true;
                        crashStateMonitor.setCrashPhase(1);

                        // The native library decodes device_runtime_info.txt into a .decode
                        // sibling, which is appended and then deleted; without the library, a
                        // .decode file already present is still used.
                        File encodedFile = new File(curCrash, "device_runtime_info.txt");
                        File decodedFile = new File(curCrash, "device_runtime_info.txt.decode");
                        if (encodedFile.exists()) {
                            String encodedPath = encodedFile.getAbsolutePath();
                            String decodedPath = decodedFile.getAbsolutePath();
                            if (!NativeHandler.loaded) {
                                if (DumpLog.enabled) {
                                    DumpLog.warn("AmapGalveTo", "loadLibrary amapcrash fail, this call not run");
                                }
                            } else {
                                NativeHandler.nativeDecodeFile(encodedPath, decodedPath);
                            }
                        }
                        if (decodedFile.exists()) {
                            AppUtils.copyFileChannel(decodedFile, out);
                            AppUtils.deleteFile(decodedFile);
                            crashStateMonitor.setCrashPhase(2);
                        }
                        //合并logcat
                        logFile = new File(curCrash, "logcat_native.txt");
                        if (logFile.exists()) {
                            AppUtils.copyFileChannel(logFile, out);
                            crashStateMonitor.setCrashPhase(3);
                        }
                        //合并键值对
                        logFile = new File(curCrash, "kv_log_native.txt");
                        if (logFile.exists()) {
                            AppUtils.copyFileChannel(logFile, out);
                            crashStateMonitor.setCrashPhase(4);
                        }
                        logFile = new File(curCrash, "aae_log_native.txt");
                        if (logFile.exists()) {
                            AppUtils.copyFileChannel(logFile, out);
                            crashStateMonitor.setCrashPhase(5);
                        }
                    }
                } finally {
                    // Closing releases the lock; if the close fails, the rest is skipped and the
                    // folder stays for a later pass. Phase 6 is stored even when nothing was
                    // merged.
                    try {
                        out.close();
                        crashStateMonitor.setCrashPhase(6);
                        if (DumpLog.enabled) {
                            DumpLog.info("AmapGalveTo", "CombineCrashLog finish path = " + combine.getAbsolutePath());
                        }
                    } catch (IOException e) {
                        if (DumpLog.enabled) {
                            DumpLog.info("AmapGalveTo", "CombineCrashLog exception = " + e.getMessage());
                        }
                        continue;
                    }
                }
                //未合并核心日志时跳过
                if (!combined) {
                    continue;
                }
                
                //如果需要加密
                if (encrypt) {
                    encodeCombinedFile(combine);
                    crashStateMonitor.setCrashPhase(7);
                    DumpLog.info("AmapGalveTo", "CombineCrashLog encrypt");
                }
                //复制到备份路径
                Set<String> backupPaths = storeInfo.backupPaths;
                if (backupPaths != null && backupPaths.size() > 0) {
                    for (String to : backupPaths) {
                        if (DumpLog.enabled) {
                            DumpLog.info("AmapGalveTo", "CombineCrashLog copy to backup path = " + to);
                        }
                        
                        // A backup path ending in the separator names a directory that receives a
                        // file of the same name; any other path is the target file itself.
                        if (to.endsWith(File.separator)) {
                            File dst = new File(to, combine.getName());
                            AppUtils.copyRecursive(combine, dst);
                        } else {
                            AppUtils.copyRecursive(combine, new File(to));
                        }
                    }
                }
                //删除合并的文件
                if (!encrypt) {
                    AppUtils.deleteFile(combine);
                }
                //清空当前阶段数据
                AppUtils.deleteRecursive(curCrash);
            }
        }

        //目录已空时删除
        File[] otherCrashes = rootDir.listFiles();
        if (otherCrashes == null || otherCrashes.length == 0) {
            AppUtils.deleteRecursive(rootDir);
        }
    }

    //压缩并编码合并文件的内容后写回
    private void encodeCombinedFile(File combine) {
        // The whole file is read as UTF-8 text; a read failure leaves text null.
        String text = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(combine);
            Reader reader = new InputStreamReader(inputStream, "utf-8");
            char[] tempChars = new char[1024];
            int charRead = 0;
            StringBuilder sb = new StringBuilder();
            while ((charRead = reader.read(tempChars)) >= 0) {
                sb.append(tempChars, 0, charRead);
            }
            text = sb.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ignored) {
                }
            }
        }
        // The output is "A" followed by "null" for empty or unreadable input, so an empty file
        // becomes "Anull". Otherwise "A" is followed by the gzip of the text's platform-charset
        // bytes, Base64-encoded without line breaks.
        StringBuilder sb = new StringBuilder();
        sb.append("A");
        if (text == null || text.length() == 0) {
            sb.append("null");
        } else {

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            GZIPOutputStream gzip = null;

            try {
                // Closing the gzip stream writes its trailer, so the close in finally must come
                // before os.toByteArray() below.
                gzip = new GZIPOutputStream(os);
                gzip.write(text.getBytes());
            } catch (IOException ignored) {
            } finally {
                if (gzip != null) {
                    try {
                        gzip.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            String encode = Base64.encodeToString(os.toByteArray(), Base64.NO_WRAP);
            sb.append(encode);
        }
        // The encoded string is written back over the merged file.
        AppUtils.writeText(sb.toString(), combine, false);
    }
}
