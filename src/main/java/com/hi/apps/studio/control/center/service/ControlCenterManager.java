/*
 * A lazily created process-wide object that forwards text, progress, show and dismiss calls to the
 * ControlActions presenter set most recently.
 */
package com.hi.apps.studio.control.center.service;

import android.util.Log;

public class ControlCenterManager {
    private static ControlCenterManager instance = null;
    ControlActions presenter;
    
    private ControlCenterManager() {
        Log.d("CTRL", "new..... control center manager");
    }
    
    public static ControlCenterManager getInstance(){
        if(instance == null){
            instance = new ControlCenterManager();
        }
        return instance;
    }
    
    public void setText(String text){
        // Calls made before setPresenter, or after a null presenter is set, are silently dropped.
        if(presenter != null){
            presenter.setText(text);
        }
    }
    
    public void setPresenter(ControlActions presenter){
        this.presenter = presenter;
    }
    
    public void setProgress(float fraction){
        if(presenter != null){
            presenter.setProgress(fraction);
        }
    }
    
    public void dismiss(){
        if(presenter != null){
            presenter.dismiss();
        }
    }
    
    public void recycle(){
        // Only clears the static reference. The next getInstance builds a new manager with no
        // presenter, while holders of the old one keep using it.
        instance = null;
    }
    
    public void show(){
        if(presenter != null){
            presenter.show();
        }
    }
}
