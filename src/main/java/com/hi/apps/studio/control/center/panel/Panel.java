/*
 * Base for control-center panels: holds the Context and declares the view factory and empty
 * lifecycle hooks.
 */
package com.hi.apps.studio.control.center.panel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class Panel {

    public Context mContext;

    public Panel(Context context) {
        mContext = context;

    }

    /**
     * Each subclass builds and returns its root view here.
     */
    abstract public View createView(Bundle savedInstanceState);

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onResume() {
    }

}
