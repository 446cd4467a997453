package com.autonavi.watch.jni;

import com.autonavi.watch.jni.net.IAosService;
import com.autonavi.watch.jni.render.IRenderService;
import com.autonavi.watch.jni.tts.ITTSService;

/**
 * <pre>
 *     desc   : 初始化加载的信息，传递给native层
 * </pre>
 */
public class WatchInitParam {

    /**
     * 地图样式常量：标准网格
     */
    public static final int MAP_STYLE_STANDARD_GRID = 0;

    /**
     * 地图样式常量：卫星图
     */
    public static final int MAP_STYLE_SATELITE = 1;

    /**
     * 地图样式常量：网格与POI
     */
    public static final int MAP_STYLE_GRID_AND_POI = 2;

    /** 地图样式 */
    public int mapStyle = MAP_STYLE_STANDARD_GRID;

    /** 网络服务类 */
    public IAosService aosService = null;

    /** 渲染服务回调类 */
    public IRenderService renderService = null;

    /** TTS播报服务类 */
    public ITTSService ttsService = null;

    /** 资源读取类 */
    public IAssetsReader assetsReader = null;

    /** 应用版本 */
    public String appVersion = "0.0.1";

    /** 缓存路径 */
    public String cacheRootDir;

    /** 纹理缓存 */
    public int textureCacheMaxSize = 50;

    /** 瓦片磁盘缓存 */
    public int tileDiskCacheMaxSize = 200;

    /** 瓦片内存缓存 */
    public int tileMemCacheMaxSize = 100;
}
