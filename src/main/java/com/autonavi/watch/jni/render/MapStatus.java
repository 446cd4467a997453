/*
 * Describes the map view passed to IRenderService.beginDrawing: its center, zoom level, scale,
 * width, height and style.
 */
package com.autonavi.watch.jni.render;

public class MapStatus 
{
  public MapStatus()
  {
    
  }
  
  public MapStatus(Coord mapCenter, float mapZoom, float scale, int width, int height, int style)
  {
    this.mapCenter = mapCenter; 
    this.mapZoom = mapZoom;
    this.scale = scale;
    this.width = width;
    this.height = height;
    this.style = style;
  }
    
	/**
	 * mapCenter is null after the no-argument constructor; the other fields then default to zoom
	 * 10, scale 1, and 0 for width, height and style.
	 */
	public Coord mapCenter; ///<地图中心点
	public float mapZoom = 10; ///<地图级别
	public float scale = 1; ///<地图缩放尺寸
	public int width = 0;  ///<地图宽度
	public int height = 0; ///<地图高度
	public int style = 0; ///<地图样式
}
