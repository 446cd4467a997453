package com.autonavi.watch.jni;

/**
 * <pre>
 *     desc   : 映射Native接口，文件读写
 * </pre>
 */
public interface IAssetsReader {

    /**
     * 打开文件
     * @param name 文件路径
     * @return 文件管理类
     */
    IAssetFile open(String name);

    /**
     * 文件是否存在
     */
    boolean exists(String name);

}
