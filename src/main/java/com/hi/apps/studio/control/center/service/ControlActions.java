/*
 * Commands for driving the control view: text, progress, visibility.
 */
package com.hi.apps.studio.control.center.service;

public interface ControlActions{
    public void setText(String text);
    public void setProgress(float fraction);
    public void dismiss();
    public void show();
}
