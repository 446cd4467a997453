/*
 * Serves one asset file to native code. The path is cut to the part after its last "//", length
 * reports the asset's available byte count or -1 on IOException, and read loads the whole asset
 * and returns a slice of it.
 */
package app.route.platform;

import android.content.res.AssetManager;

import app.core.AppHolder;

import com.autonavi.watch.jni.IAssetFile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetFileAdapter implements IAssetFile {

    public final String path;

    public AssetFileAdapter(String path) {
        // split drops trailing empty strings, so "a//b//c" gives "c" and "x//" gives "x".
        if (path.contains("//")) {
            String[] split = path.split("//");
            path = split[split.length - 1];
        }
        this.path = path;
    }

    @Override
    public int length() {
        // 获取文件长度
        AssetManager assetManager = AppHolder.application.getAssets();

        try {
            InputStream inputStream = assetManager.open(path);
            int length = inputStream.available();  // 获取文件大小
            inputStream.close();  // 关闭输入流
            return length;
        } catch (IOException e) {
            // 无法读取时返回 -1
        }

        return -1;
    }

    @Override
    public byte[] read(int start, int size) {
        // 读取指定范围的数据
        AssetManager assetManager = AppHolder.application.getAssets();
        InputStream inputStream = null;
        ByteArrayOutputStream baos = null;

        try {
            inputStream = assetManager.open(path);
            baos = new ByteArrayOutputStream();

            // The whole asset is read in 1024-byte chunks on every call, whatever start and size
            // are.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer, 0, buffer.length)) > 0) {
                baos.write(buffer, 0, len);
            }

            byte[] fullData = baos.toByteArray();
            byte[] data = new byte[size];
            // For example, start 10 and size 4 return bytes 10 to 13 of the asset.
            System.arraycopy(fullData, start, data, 0, size);
            return data;  // 返回指定范围的数据

        } catch (IOException e) {
            // 读取失败时返回空数组
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (baos != null) baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached after an IOException while opening or reading.
        return new byte[0];
    }
}
