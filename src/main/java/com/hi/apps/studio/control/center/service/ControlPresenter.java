/*
 * Turns ControlActions calls into handler messages, so ControlView is only touched on the
 * handler's thread.
 */
package com.hi.apps.studio.control.center.service;

import android.os.Handler;

public class ControlPresenter implements ControlActions{ 
    ControlView view;
    /**
     * Handler's no-argument constructor binds to the constructing thread's Looper, so the
     * presenter must be built on a thread that has one.
     */
    Handler mHandler = new ControlHandler(this);
    
    public ControlPresenter(ControlView view) { 
        this.view = view;
    }

    @Override
    public void setText(String text) { 
        // Removing pending messages of the same kind keeps only the latest. For example,
        // setText("a") then setText("b") before the handler runs shows only "b".
        mHandler.removeMessages(1);
        mHandler.obtainMessage(1, text).sendToTarget();
    }

    @Override
    public void setProgress(float fraction) { 
        mHandler.removeMessages(4);
        mHandler.obtainMessage(4, fraction).sendToTarget();
    }

    @Override
    public void dismiss() { 
        mHandler.removeMessages(3);
        mHandler.obtainMessage(3).sendToTarget();
    }

    @Override
    public void show() {
        mHandler.removeMessages(2);
        mHandler.obtainMessage(2).sendToTarget();
    }
}
