/*
 * Extends the presenter-driven page with a map view and a scene in the native engine. initPage
 * creates the map controller, painter and scene sender, then a map view sized from the display.
 * When the Horus service exists, it also creates a scene bound to that map and configured with
 * density and domain. setupView wires the view: viewport after first layout, touch forwarding,
 * rendering on surface lifecycle, and location registrations. resumePage starts locating or asks
 * for permission, points the shared Renderer at this page's surface and shows the scene; pausePage
 * hides it; destroyPage releases map view, scene and registrations.
 */
package com.amap.bundle.watchframe.pageframework.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewbinding.ViewBinding;


import com.amap.bundle.render.map.MapSurfaceView;
import com.autonavi.watch.jni.horus.HorusConfigKey;
import com.autonavi.watch.jni.horus.HorusPageType;
import com.autonavi.watch.jni.horus.HorusSceneParam;
import com.autonavi.watch.jni.horus.HorusSceneType;
import com.autonavi.watch.jni.horus.WatchHorusService;
import com.autonavi.watch.jni.map.MapViewParam;
import com.autonavi.watch.jni.map.ViewPort;
import com.autonavi.watch.jni.map.WatchMapService;

import app.navi.HorusCommandListener;
import app.navi.HorusCommandSender;
import app.navi.MapController;
import app.navi.MapViewObserver;
import app.navi.MapController2;
import app.navi.NaviEngine;
import app.location2.BaseLocator;
import app.location.event.LocationEvent;
import app.location.task.LocationTask;
import app.location.task.LocationTaskRegistry;
import app.render.canvas.CanvasProvider;
import app.render.canvas.SurfaceCanvasProvider;
import app.render.painter.MapPainter;
import app.render.painter.NewMapPainter;
import app.render.Renderer;
import app.core.ConfigLoader;
import app.core.AppHolder;
import app.core.LonLat;
import app.core.PermissionUtils;
import app.core.WatchLogger2;
import app.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class MapBasePage<B extends ViewBinding, T extends ViewLifecycle> extends BasePage<B, T> implements LocationTaskRegistry.PointCallback, BaseView {

    /**
     * Created in initPage. Every use in this class casts it to MapController.
     */
    public MapController2 mapEngine;
    public HorusCommandSender sceneService;
    public MapPainter renderService;
    /**
     * True until the first location reaches onLocation.
     */
    public boolean locationPending = true;

    public abstract MapSurfaceView getMapView();

    @Override
    public void initPage() {
        super.initPage();
        // Controller, scene sender and painter come first: the map view's parameters take the
        // painter, and the scene needs the map id the view creation returns.
        this.mapEngine = new MapController();
        this.sceneService = new HorusCommandSender();
        NewMapPainter painter = (NewMapPainter) (renderService = new NewMapPainter());
        MapController controller = (MapController) this.mapEngine;
        Activity activity = null;
        MapViewParam param = new MapViewParam();
        param.renderService = painter;
        WeakReference<Activity> activityRef = AppHolder.activity;
        if (activityRef != null) {
            activity = activityRef.get();
        }
        // Display size comes from the activity held by AppHolder. If that activity is gone, the
        // rect is empty, which gives a 0 by 0 viewport.
        Rect rect;
        if (activity == null) {
            rect = new Rect(0, 0, 0, 0);
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            rect = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        // The viewport is two thirds of the display: a 454 by 454 screen gives 302 by 302, since
        // 454 / 1.5 = 302.67 is truncated.
        param.viewPort = new ViewPort((int) (rect.width() / 1.5F), (int) (rect.height() / 1.5F));
        param.tileStyle = MapViewParam.TILE_STYLE_GRID_AND_POI;
        WatchMapService mapService = controller.mapService;
        // Without a map service no view is created, and mapId keeps whatever value the controller
        // starts with.
        if (mapService != null) {
            controller.mapId = mapService.createMapView(param);
        }
        HashMap<HorusConfigKey, String> configs = new HashMap<>();
        HorusConfigKey densityKey = HorusConfigKey.HorusConfigKeyDensity;
        Context context = getContext();
        // Density is truncated to a whole number before it becomes a string: 2.75 becomes "2", and
        // a missing context gives "0".
        configs.put(densityKey,
                String.valueOf((int) (context != null && context.getResources() != null
                        ? context.getResources().getDisplayMetrics().density : 0.0F)));
        configs.put(HorusConfigKey.HorusConfigDomain, AppUtils.isDefaultNetworkConfig() ? "http://maps-test.example" : "https://maps.example");
        // The host named in the settings, when there is one, is the engine's domain.
        String domain = ConfigLoader.getInstance().config.get("aos_url");
        if (domain != null) {
            configs.put(HorusConfigKey.HorusConfigDomain, domain);
        }
        HorusCommandListener listener = this.sceneService;
        int mapId = ((MapController) this.mapEngine).mapId;
        HorusSceneType sceneType = getSceneType();
        HorusPageType pageType = getPageType();
        HorusCommandSender sender = (HorusCommandSender) listener;
        // The scene is created only when the sender has a Horus service, and engineId binds it to
        // the map view created above. Every collected config entry is then applied to the new
        // scene id.
        if (sender.horusService != null) {
            HorusSceneParam sceneParam = new HorusSceneParam();
            sceneParam.sceneType = sceneType.ordinal();
            sceneParam.pageType = pageType.ordinal();
            sceneParam.engineId = mapId;
            sender.sceneId = sender.horusService.createScene(sceneParam);
            for (Map.Entry<HorusConfigKey, String> entry : configs.entrySet()) {
                sender.horusService.setConfig(sender.sceneId, entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public void resumePage() {
        super.resumePage();
        // Each resume either starts locating or requests the location permissions; the answer goes
        // to onLocationPermissionResult.
        if (PermissionUtils.hasAllPermissions(getContext(), PermissionUtils.LOCATION_PERMISSIONS)) {
            AppUtils.startLocating();
        } else {
            requestPermissionsWithCallback(PermissionUtils.LOCATION_PERMISSIONS, this::onLocationPermissionResult);
        }
        if (getMapView() != null) {
            SurfaceCanvasProvider mapSurface = getMapView().mapSurface;
            if (mapSurface != null) {
                // Points the shared Renderer at this page's surface, so the page resumed last is
                // the one drawn.
                Renderer.Holder.INSTANCE.setCanvasProvider(mapSurface);
            }
        }
        HorusCommandSender sender = (HorusCommandSender) this.sceneService;
        WatchHorusService horusService = sender.horusService;
        if (horusService != null) {
            // Undone by hideScene in pausePage.
            horusService.showScene(sender.sceneId);
        }
    }

    @Override
    public void pausePage() {
        super.pausePage();
        HorusCommandSender sender = (HorusCommandSender) this.sceneService;
        WatchHorusService horusService = sender.horusService;
        if (horusService != null) {
            horusService.hideScene(sender.sceneId);
        }
    }

    @Override
    public void stopPage() {
        super.stopPage();
    }

    @Override
    public void destroyPage() {
        super.destroyPage();
        // Releases the map view and scene made in initPage, and the two location registrations
        // made in setupView.
        MapController controller = (MapController) this.mapEngine;
        WatchMapService mapService = controller.mapService;
        if (mapService != null) {
            mapService.destroyMapView(controller.mapId, new MapViewObserver(controller));
        }
        HorusCommandSender sender = (HorusCommandSender) this.sceneService;
        WatchHorusService horusService = sender.horusService;
        if (horusService != null) {
            horusService.destroyScene(sender.sceneId);
        }
        LocationTaskRegistry.removeCallback(this);
        AppUtils.removeLocationListener(stateListener);
    }

    public void bindMapState(CanvasProvider canvasProvider) {
        // The map view's lifecycle listener calls this with its canvas; the painter then draws
        // onto that provider.
        MapPainter painter = this.renderService;
        ((NewMapPainter) painter).canvasProvider = canvasProvider;
        ((NewMapPainter) painter).render();
    }

    @Override
    public void setupView(View view) {
        // Calls the presenter directly instead of BasePage.setupView, then adds the map wiring
        // below. The zoom level is set to 15 before the first layout.
        presenter.setupView(view);
        if (getMapView() != null) {
            getMapView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the viewport is set only once, from
                    // the first measured size: a 390 by 390 view gives 260 by 260.
                    MapBasePage.this.getMapView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    MapController2 engine = MapBasePage.this.mapEngine;
                    int width = MapBasePage.this.getMapView().getWidth();
                    int height = MapBasePage.this.getMapView().getHeight();
                    MapController controller = (MapController) engine;
                    WatchLogger2.info("EngineMapServiceProxy",
                            "AMapWatchEngine setViewPort\uff1a" + controller.mapId + ", " + width + ", " + height);
                    WatchMapService mapService = controller.mapService;
                    if (mapService != null) {
                        mapService.setViewport(controller.mapId, new ViewPort((int) (width / 1.5F), (int) (height / 1.5F)));
                    }
                }
            });
        }
        ((MapController) mapEngine).setLevel(15F);
        if (getMapView() != null) {
            // Touch events on the map view go to the controller.
            getMapView().setMapMotionEventListener(event -> {
                ((MapController) mapEngine).handleTouch(event);
            });
            getMapView().setMapLifecycleListener(this::bindMapState);
        }
        // Registers this page for points through onLocation, and adds stateListener to the
        // locator. The contains check stops a repeated setupView from adding it twice. destroyPage
        // removes both.
        LocationTaskRegistry.addCallback(this);
        LocationTask observer = this.stateListener;
        BaseLocator locationCenter = (BaseLocator) AppUtils.getLocationService();
        if (!locationCenter.listeners.contains(observer)) {
            locationCenter.listeners.add(observer);
        }
    }

    @Override
    public HorusCommandSender getSceneService() {
        return sceneService;
    }

    public boolean isAutoLocateEnabled() {
        return false;
    }

    public abstract HorusSceneType getSceneType();

    public abstract HorusPageType getPageType();

    public void moveToLocation() {
        LonLat location = LocationTaskRegistry.getCachedPoint();
        WatchLogger2.info("MapBasePage", "triggerLocation: " + location);
        // Recenters only when the cached point is valid; the zoom level is left unchanged.
        if (location.isValid()) {
            MapController2 engine = this.mapEngine;
            double longitude = location.longitude;
            double latitude = location.latitude;
            ((MapController) engine).setCenter(longitude, latitude);
        }
    }

    public void onLocationPermissionResult(Map result) {
        int length = PermissionUtils.LOCATION_PERMISSIONS.length;
        for (int i = 0; i < length; i++) {
            // Only an explicit false blocks locating and shows a toast. A permission missing from
            // the map reads as null and passes, so an empty map starts locating.
            if (Boolean.FALSE.equals(result.get(PermissionUtils.LOCATION_PERMISSIONS[i]))) {
                AppUtils.showToast(getContext(), "没有定位权限", true);
                return;
            }
        }
        AppUtils.startLocating();
    }

    @Override
    public void onLocation(LonLat location) {
        // The presenter sees only the first fix for this page instance; later points are ignored
        // here.
        if (locationPending) {
            locationPending = false;
            presenter.onLocation(location);
            if (isAutoLocateEnabled()) {
                moveToLocation();
            }
        }
    }

    /**
     * Initialized as a field, after BasePage's constructor has already run createPresenter, so the
     * presenter cannot reach it when it is created. Every event it receives updates NaviEngine's
     * location.
     */
    public final LocationTask stateListener = new LocationTask(getPageName(), true, false) {
        @Override
        public void handleLocation(LocationEvent event) {
            NaviEngine.getInstance().updateLocation(event.location);
        }
    };

}
