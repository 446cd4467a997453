package com.autonavi.crash.galveto.jni.sign;

/**
 * <pre>
 *     desc   : Sign传参，调用C层算法获取文件签名
 * </pre>
 */
public final class Sign {

    /**
     * C层算法获取文件签名
     * @param text 待签名文本
     * @return 签名
     */
    public final native String sign(String text);

}
