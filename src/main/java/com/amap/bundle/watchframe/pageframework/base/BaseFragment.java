/*
 * Base page fragment. It inflates a shared frame with a back button, a clock and a content
 * container, and puts the subclass's view binding inside the container. It wraps the frame in a
 * LoadSir layout for the loading and empty states, and, when swipe is enabled, in a swipe wrapper
 * whose completed slide closes the page. Lifecycle callbacks log, then call the matching hooks;
 * resume and pause hooks are skipped while the page is hidden and come from onHiddenChanged
 * instead. Closing pops the page from the shared PageStack and broadcasts a quit once the stack is
 * empty. Opening a page goes through PageStack.
 */
package com.amap.bundle.watchframe.pageframework.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import app.base.ui.R;
import app.ui.binding.ClockLayoutBinding;
import app.core.AppHolder;
import app.core.WatchLogger2;
import app.system.ThreadUtils;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.TranslucentSlidingConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadLayout;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.target.ViewTarget;

/**
 * Lifecycle callbacks are final and forward to the ViewLifecycle hooks, so subclasses override
 * initPage, startPage and the like instead of the fragment methods.
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment implements ViewLifecycle {

    /**
     * Subclass content built by createBinding and added to the frame's container. It is null until
     * onCreateView and again after onDestroy, which is what BasePage.isBound reports.
     */
    public B binding;

    /**
     * Views of the base_page frame: root, back button, clock and the container that holds the
     * binding's root.
     */
    public ClockLayoutBinding pageViews;

    /**
     * LoadSir wrapper around the frame root. It is set only during onCreateView, so the show and
     * hide view methods throw NullPointerException before that.
     */
    public LoadService<?> loadService;

    /**
     * False while the fragment is hidden. It starts true, so a page that is never hidden gets
     * resumePage and pausePage from onResume and onPause.
     */
    public boolean visible = true;

    public BaseFragment() {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WatchLogger2.debug("BaseFragment", "onCreate() called: " + this.getClass().getSimpleName());
        initPage();
    }

    @Override
    public final void onStart() {
        super.onStart();
        WatchLogger2.debug("BaseFragment", "onStart() called: " + this.getClass().getSimpleName());
        startPage();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WatchLogger2.debug("BaseFragment", "onResume() called: " + this.getClass().getSimpleName());
        // A hidden page skips resumePage here; onHiddenChanged calls it when the page is shown
        // again.
        if (visible) {
            resumePage();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        WatchLogger2.debug("BaseFragment", "onPause() called: " + this.getClass().getSimpleName());
        if (visible) {
            pausePage();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        WatchLogger2.debug("BaseFragment", "onStop() called: " + this.getClass().getSimpleName());
        stopPage();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WatchLogger2.debug("BaseFragment", "onDestroy() called: " + this.getClass().getSimpleName());
        destroyPage();
        // Cleared only after destroyPage, so that hook can still use the binding.
        binding = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        WatchLogger2.debug("BaseFragment", "onHiddenChanged() called: " + this.getClass().getSimpleName());
        // The hidden state is stored before the hook runs, so later onResume and onPause calls see
        // it. For example, if the page is hidden and then paused by the system, pausePage runs
        // once, from here, and onPause skips it.
        visible = !hidden;
        if (hidden) {
            pausePage();
        } else {
            resumePage();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Replaces the process-wide LoadSir default builder on every view creation. It registers
        // the empty and loading callbacks and makes loading the default, so the wrapped layout
        // shows loading until dismissLoading.
        LoadSir.Builder config = new LoadSir.Builder();
        EmptyCallback emptyCallback = new EmptyCallback();
        config.callbacks.add(emptyCallback);
        LoadingCallback loadingCallback = new LoadingCallback();
        config.callbacks.add(loadingCallback);
        config.defaultCallback = LoadingCallback.class;
        LoadSir.getDefault().builder = config;
        View root = inflater.inflate(R.layout.base_page, container, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.cancel;
        // The frame views are checked in order: back button, clock, container. missingId follows
        // the current one, so the exception at the end names the first absent view; a layout
        // without page_container reports that id.
        ImageView imageView = root.findViewById(missingId);
        if (imageView != null) {
            missingId = R.id.clock;
            TextClock clock = root.findViewById(missingId);
            if (clock != null) {
                missingId = R.id.page_container;
                FrameLayout pageContainer = root.findViewById(missingId);
                if (pageContainer != null) {
                    pageViews = new ClockLayoutBinding((ConstraintLayout) root, imageView, clock, pageContainer);
                    // createBinding runs only once all frame views exist, and before the back
                    // button listener is set and the content is inserted.
                    binding = createBinding(inflater, container);
                    if (isBackButtonEnabled()) {
                        pageViews.imageView.setVisibility(View.VISIBLE);
                        pageViews.imageView.setOnClickListener(v -> {
                            removePage();
                        });
                    } else {
                        pageViews.imageView.setVisibility(View.GONE);
                    }
                    pageViews.container.addView(binding.getRoot());

                    LoadSir loadSir = LoadSir.getDefault();
                    ConstraintLayout rootView = pageViews.root;
                    // LoadSir calls this with the clicked callback view. A click on the empty view
                    // (ll_empty) closes the page; the log and the check run only while a context
                    // is attached.
                    Callback.OnReloadListener reloadListener = v -> {
                        int childId = v.getId();
                        if (getContext() != null) {
                            WatchLogger2.info("BaseFragment", "register:" + childId + "," + getContext().getResources().getResourceName(childId));
                            if (childId == R.id.ll_empty) {
                                removePage();
                            }
                        }
                    };
                    // The LoadLayout takes the frame root's place in its parent. The first target
                    // whose equals accepts the root view is used; if none does, the method throws
                    // IllegalArgumentException.
                    for (ViewTarget targetContext : loadSir.builder.targetContextList) {
                        if (targetContext.equals(rootView)) {
                            LoadLayout layout = targetContext.replaceView(rootView, reloadListener);
                            loadService = new LoadService<>(null, layout, loadSir.builder);
                            ViewGroup viewGroup = loadService.loadLayout;
                            // With swipe on, the LoadSir layout is wrapped, a completed slide
                            // removes the page, and the wrapper becomes the fragment's view.
                            // Otherwise the LoadSir layout itself is returned.
                            if (isSwipeEnabled()) {
                                SmartSwipeWrapper smartSwipeWrapper = SmartSwipe.wrap(viewGroup);
                                SwipeConsumer swipeConsumer = smartSwipeWrapper.addConsumer(new TranslucentSlidingConsumer());
                                swipeConsumer.mEnableDirection |= 1;
                                swipeConsumer.addListener(new SimpleSwipeListener() {

                                    @Override
                                    public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                                        WatchLogger2.info("BaseFragment", "onSwipeClosed:" + direction);
                                        BaseFragment.this.removePage();
                                    }
                                });
                                // loadService is already assigned above, so dismissLoading can
                                // reach it. setupView receives the same view that is returned.
                                dismissLoading();
                                setupView(smartSwipeWrapper);
                                return smartSwipeWrapper;
                            } else {
                                dismissLoading();
                                setupView(viewGroup);
                                return viewGroup;
                            }
                        }
                    }
                    throw new IllegalArgumentException("No TargetContext fit it");
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void removePage() {
        // PageStack must be initialized before any page is closed.
        PageStack pageStack = PageStack.Holder.INSTANCE;
        pageStack.checkInitialized();
        // Pops every entry above the one named by getPageName, and that entry as well. The name is
        // the class's canonical name, so pages of the same class share it.
        pageStack.fragmentManager.popBackStackImmediate(getPageName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        int count = pageStack.fragmentManager.getBackStackEntryCount();
        WatchLogger2.info("PageStack", "removePage:pageCount:" + count + ":" + getClass().getName());
        // When no entry is left, the app is asked to quit through a local "app_quit" broadcast.
        if (count == 0) {
            LocalBroadcastManager.getInstance(AppHolder.application).sendBroadcast(new Intent("app_quit"));
        }
    }

    public String getPageName() {
        // Class.getCanonicalName returns null for anonymous and local classes.
        return getClass().getCanonicalName();
    }

    public void hideLoadingView() {
        loadService.loadLayout.showCallback(SuccessCallback.class);
    }

    public void showEmptyView() {
        loadService.loadLayout.showCallback(EmptyCallback.class);
    }

    public void showLoadingView() {
        loadService.loadLayout.showCallback(LoadingCallback.class);
    }

    public void openPage(BaseFragment<?> fragment) {
        PageStack pageStack = PageStack.Holder.INSTANCE;
        pageStack.open(fragment, null);
    }

    public void openPageByClass(Class<? extends BaseFragment> fragmentClass) {
        PageStack pageStack = PageStack.Holder.INSTANCE;
        pageStack.open(fragmentClass);
    }

    public abstract B createBinding(LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void pausePage() {
    }

    @Override
    public void destroyPage() {
    }

    @Override
    public void initPage() {
    }

    @Override
    public void startPage() {
    }

    @Override
    public void resumePage() {
    }

    @Override
    public void setupView(View view) {
    }

    @Override
    public void stopPage() {
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public boolean isBackButtonEnabled() {
        return true;
    }

    /**
     * Shows or hides the back button and the clock together. Passing true shows the back button
     * even on pages whose isBackButtonEnabled returns false.
     */
    public void setHeaderVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        pageViews.imageView.setVisibility(visibility);
        pageViews.clock.setVisibility(visibility);
    }

    public void showEmptyPage() {
        WatchLogger2.info("BaseFragment", "showEmptyPage");
        // These three methods go through ThreadUtils.runOnUiThread before changing the LoadSir
        // state, so worker threads may call them.
        ThreadUtils.runOnUiThread(this::showEmptyView);
    }

    public void showLoading() {
        WatchLogger2.info("BaseFragment", "showLoading");
        ThreadUtils.runOnUiThread(this::showLoadingView);
    }

    public void dismissLoading() {
        WatchLogger2.info("BaseFragment", "dismissLoading");
        ThreadUtils.runOnUiThread(this::hideLoadingView);
    }
}
