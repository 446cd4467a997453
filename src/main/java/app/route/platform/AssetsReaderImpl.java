package app.route.platform;

import android.content.res.AssetManager;
import android.util.Log;

import app.core.AppHolder;

import com.autonavi.watch.jni.IAssetFile;
import com.autonavi.watch.jni.IAssetsReader;

import java.io.IOException;
import java.io.InputStream;

/**
 * An implementation of the {@link IAssetsReader} interface that provides functionality
 * to check for the existence of asset files and open them for reading.
 */
public class AssetsReaderImpl implements IAssetsReader {

    /**
     * Checks if the specified file exists in the assets directory of the application.
     *
     * @param filename The name of the file to check for existence.
     * @return {@code true} if the file exists, {@code false} otherwise.
     */
    @Override
    public boolean exists(String filename) {
        // Strips the path the same way as AssetFileAdapter, so exists() and open() resolve the
        // same asset.
        if (filename.contains("//")) {
            String[] split = filename.split("//");
            filename = split[split.length - 1];
        }
        Log.d("dev","AssetsReader exists: " + filename);
        AssetManager assetManager = AppHolder.application.getAssets();

        InputStream inputStream;
        // Existence is tested by opening the asset, as AssetManager has no direct exists call for
        // a single file.
        try {
            inputStream = assetManager.open(filename);
        } catch (IOException e) {
            // 文件不存在或读取错误
            return false;
        }

        if (inputStream != null) {
            try {
                inputStream.close();  // 关闭输入流
            } catch (IOException e) {
                // 关闭失败不影响结果
            }
        }

        return true;
    }

    /**
     * Opens the specified file for reading from the assets directory.
     *
     * @param filename The name of the file to be opened.
     * @return An instance of {@link IAssetFile} that provides access to the file's content.
     */
    @Override
    public IAssetFile open(String filename) {
        // Does not check that the asset exists; failures show up later as length() -1 or an empty
        // read.
        return new AssetFileAdapter(filename);
    }
}
