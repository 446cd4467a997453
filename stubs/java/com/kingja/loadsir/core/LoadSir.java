/*
 * Stands in for LoadSir's LoadSir (not served by any registry): the default configuration that
 * page shells register with.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.target.ViewTarget;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {

    public static volatile LoadSir loadSir;

    /**
     * The configuration in force.
     */
    public Builder builder = new Builder();

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    /**
     * Stands in for LoadSir.Builder: the states, the kinds of target a state layout can wrap and
     * the state shown first.
     */
    public static class Builder {
        public final List<Callback> callbacks = new ArrayList<>();
        public final List<ViewTarget> targetContextList = new ArrayList<>();
        public Class<? extends Callback> defaultCallback;

        public Builder() {
            targetContextList.add(new ViewTarget());
        }
    }
}
