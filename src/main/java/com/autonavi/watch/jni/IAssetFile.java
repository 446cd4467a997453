package com.autonavi.watch.jni;

/**
 * <pre>
 *     desc   : 映射Native接口，读取资源文件
 * </pre>
 */
public interface IAssetFile {

    /**
     * 根据偏移量和长度读取
     * @param offset 偏移量
     * @param length 长度
     */
    byte[] read(int offset, int length);

    /**
     * 获取长度
     * @return 长度
     */
    int length();

}
