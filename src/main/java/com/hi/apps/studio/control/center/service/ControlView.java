/*
 * Display operations that ControlHandler calls on its handler's thread.
 */
package com.hi.apps.studio.control.center.service;

public interface ControlView{
    public void setText(String text);
    public void setProgress(float fraction);
    public void dismiss();
    public void show();
}
