package app.render.scheduler;

// 标记接口 LegacyMarker 实现
@Deprecated
public interface LegacyMarker {
}
