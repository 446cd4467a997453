/*
 * Shows a map page whose surface comes from the overlay binding, with buttons to recenter on the
 * current location and to zoom in and out through mapEngine. It reports main-map page and scene
 * types, turns auto-locate on and swipe off.
 */
package com.amap.bundle.main.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.util.AppUtils;

import app.ui.binding2.MapOverlayBinding;
import app.navi.MapController;
import app.location.LocationPresenter;
import app.location.LocationView;

import com.amap.bundle.render.map.MapSurfaceView;
import com.amap.bundle.watchframe.pageframework.base.MapBasePage;
import com.autonavi.watch.jni.horus.HorusPageType;
import com.autonavi.watch.jni.horus.HorusSceneType;

/**
 * 定位服务页面
 */
public class LocationPage extends MapBasePage implements LocationView {

	@Override
	public MapSurfaceView getMapView() {
		return ((MapOverlayBinding) binding).mapView;
	}

	@Override
	public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
		return MapOverlayBinding.inflate(inflater, container, false);
	}

	@Override
	public LocationPresenter createPresenter() {
		return new LocationPresenter(this);
	}

	@Override
	public HorusPageType getPageType() {
		return HorusPageType.HorusPageTypeMainMap;
	}

	@Override
	public HorusSceneType getSceneType() {
		return HorusSceneType.HorusSceneTypeMainMap;
	}

	@Override
	public boolean isAutoLocateEnabled() {
		return true;
	}

	@Override
	public boolean isSwipeEnabled() {
		return false;
	}

	@Override
	public void setupView(View view) {
		super.setupView(view);

		((MapOverlayBinding) binding).location.setOnClickListener(v -> {
			moveToLocation();
		});

		((MapOverlayBinding) binding).zoomIn.setOnClickListener(this::zoomIn);

		((MapOverlayBinding) binding).zoomOut.setOnClickListener(this::zoomOut);

		// 布局带返回按钮时，由它处理返回并隐藏标题栏
		if (AppUtils.isScreenRound(getContext())) {
			// Only round screens use the in-layout back button. The null check covers layouts that
			// have no back view, and in that case the header stays visible.
			if (((MapOverlayBinding) binding).back != null) {
	            ((MapOverlayBinding) binding).back.setOnClickListener(v -> {
					removePage();
				});
				setHeaderVisible(false);
			}
		}
	}

	/**
	 * Each tap changes the zoom by one step through mapEngine, which must be a MapController or
	 * the cast fails; zoomOut does the same with minus one.
	 */
	public void zoomIn(View view) {
		((MapController) mapEngine).zoomBy(1);
	}

	public void zoomOut(View view) {
		((MapController) mapEngine).zoomBy(-1);
	}

}
