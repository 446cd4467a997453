package com.amap.bundle.watchframe.pageframework.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The pages of the activity, kept on its FragmentManager's back stack. A page is added over the
 * one below, which is hidden, under its page name, so that it can be popped by that name.
 */
public class PageStack {

    /**
     * Created once, when Holder is first used, by class initialisation.
     */
    public static class Holder {
        public static final PageStack INSTANCE = new PageStack();
    }

    /**
     * Set by the activity before the first page opens.
     */
    public FragmentManager fragmentManager;

    public int containerId;

    public void checkInitialized() {
        if (fragmentManager == null) {
            throw new IllegalStateException("PageStack has no FragmentManager");
        }
    }

    /**
     * The class needs an accessible no-argument constructor; otherwise this throws
     * IllegalArgumentException.
     */
    public void open(Class<? extends BaseFragment> pageClass) {
        BaseFragment<?> page;
        try {
            page = pageClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create page " + pageClass.getName(), e);
        }
        open(page, null);
    }

    public void open(BaseFragment<?> page, @Nullable Bundle args) {
        checkInitialized();
        // Null args leaves any arguments the page already has.
        if (args != null) {
            page.setArguments(args);
        }
        String name = page.getPageName();
        // The page shown now is hidden rather than removed, so it keeps its state and is shown
        // again when this one is popped.
        Fragment top = fragmentManager.findFragmentById(containerId);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (top != null) {
            transaction.hide(top);
        }
        // Tag and back-stack entry share the page name, so the page can be popped by it. commit()
        // is asynchronous: the page is not in the manager yet when this returns.
        transaction.add(containerId, page, name).addToBackStack(name).commit();
    }
}
