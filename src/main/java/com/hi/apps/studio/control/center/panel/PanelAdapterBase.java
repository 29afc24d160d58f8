/*
 * Base for panel adapters: subclasses build a view per position and react to pause, resume and
 * destroy, and setCallback stores a listener in the protected field for them.
 */
package com.hi.apps.studio.control.center.panel;

import android.content.Context;
import android.view.View;

public abstract class PanelAdapterBase {
    
    //callback API
    protected PanelListener callback;
    
    abstract public View createView(int pos, Context context);
    
    public void setCallback(PanelListener listener) {
        callback = listener;
    }
    
    public abstract void onPause();
    
    public abstract void onResume();
    
    public abstract void onDestroy();
}
