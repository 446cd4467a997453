/*
 * Appends an APK verification section to the shared buffer: the build number and job name from the
 * CrashContext, then, only when an application is set, its native library dir, UIDs, source dirs,
 * an MD5 per signing certificate, the APK file's path, size and MD5, and the source's navigation
 * path. Each lookup that can throw is wrapped, so a failure drops only that piece and build
 * carries on. build returns the builder itself, so the caller can go on to writeTo.
 */
package app.diagnostic.dump;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Process;
import android.text.TextUtils;

import app.crash.report.CrashContext;
import app.system.HashUtils;

import java.io.File;

public class ApkInfoReportBuilder extends ReportBuilder {
    public CrashContext appInfo;
    public File apkFile;

    public ApkInfoReportBuilder(StringBuilder buffer, char[] charBuffer) {
        this.buffer = buffer;
        this.charBuffer = charBuffer;
    }

    /**
     * A true reset clears the buffer first.
     */
    public ReportBuilder build(boolean reset) {
        // With reset false, the section is appended after whatever the buffer already holds.
        if (reset) {
            buffer.delete(0, buffer.length());
        }

        this.buffer.append("VerifyDex:").append("\n");
        // appInfo (the CrashContext) must be assigned before build, because these two lines read
        // it unconditionally.
        this.buffer.append("\t").append("buildNum:").append(this.appInfo.buildNum).append("\n");
        this.buffer.append("\t").append("jobName:").append(this.appInfo.jobName).append("\n");

        this.buffer.append("\napkInfo:\n");
        // Everything from here down to the closing blank lines is written only when the inherited
        // application field is set. Otherwise the section ends after the apkInfo header.
        if (this.application != null) {
            ApplicationInfo appInfo = this.application.getApplicationInfo();
            if (appInfo != null) {
                this.buffer.append("\t").append("libDir=").append(appInfo.nativeLibraryDir).append("\n");
                // Puts the manifest uid next to the running process uid on one line, for example
                // "appUid=10123 myUid=10123".
                this.buffer.append("\t").append("appUid=").append(appInfo.uid).append(" myUid=").append(Process.myUid()).append("\n");
                this.buffer.append("\t").append("sourceDir=").append(appInfo.sourceDir).append("\n");
                this.buffer.append("\t").append("publicSourceDir=").append(appInfo.publicSourceDir).append("\n");
                this.buffer.append("\t").append("keystore=");
                Context context = application;
                if (context != null) {
                    try {
                        PackageManager pm = context.getPackageManager();
                        String packageName = context.getPackageName();
                        // GET_SIGNATURES fills packageInfo.signatures. Each certificate's bytes
                        // are hashed with HashUtils.md5Hex and written in array order.
                        final PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                        if (packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                            for (int i = 0; i < packageInfo.signatures.length; i++) {
                                Signature item = packageInfo.signatures[i];
                                if (item != null) {
                                    buffer.append(HashUtils.md5Hex(item.toByteArray()));
                                    // Appends the separator after every entry except the last
                                    // index, so three signatures give "h0;h1;h2".
                                    if (packageInfo.signatures.length - i > 1) {
                                        buffer.append(";");
                                    }
                                }
                            }
                        }
                    } catch (Throwable exception) {

                    }
                }
                // Ends the keystore line whether the hashes were written, none were found, or the
                // package lookup threw.
                buffer.append("\n");
                buffer.append("\t");
                if (apkFile != null) {
                    try {
                        // If md5File or length throws partway through, the pieces already appended
                        // stay in the buffer.
                        buffer.append("APK=").append(apkFile.getAbsolutePath()).append(" size=").append(apkFile.length()).append(" md5=").append(HashUtils.md5File(apkFile)).append("[]");
                    } catch (Throwable throwable) {
                    }
                }
            }


            // source is inherited from ReportBuilder. The NavigationPath line appears only when it
            // is set and returns a non-empty string.
            if (source != null) {
                String pathList = null;
                try {
                    pathList = source.getNavigationPath();
                } catch (Throwable throwable) {
                }
                if (!TextUtils.isEmpty(pathList)) {
                    this.buffer.append("\nNavigationPath:").append(pathList).append('\n');
                }
            }

            this.buffer.append("\n\n");
        }

        return this;
    }
}
