/*
 * Toggles the camera flash in torch mode on each click, keeping the open camera and the on/off
 * state in fields between clicks. Devices for which DeviceInfo.isNexusS is true go through
 * turnOnFlash and turnOffFlash, which also attach the preview to the supplied surface holder.
 * Other devices run the inline path in onClick without a preview surface. Both paths record the
 * clicked view first and mark it selected while the torch is lit, and the camera stays open from
 * switch-on until switch-off.
 */
package com.hi.apps.studio.control.center.panel.shortcut;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.hi.apps.studio.control.center.device.DeviceInfo;

public class FlashlightListener implements View.OnClickListener {

    private SurfaceView surfaceView = null;
    private SurfaceHolder surfaceHolder = null;
    /**
     * True from a successful switch-on until the next switch-off; it decides which branch the next
     * click takes.
     */
    private boolean flashOn = false;
    private Camera camera;
    private Camera.Parameters parameters;
    /**
     * Set at the start of every click, before either path runs; turnOnFlash and turnOffFlash rely
     * on it being non-null.
     */
    View mView;

    public FlashlightListener() {

    }

    /**
     * The holder reaches setPreviewDisplay only on the turnOnFlash path; the no-arg constructor
     * leaves both fields null.
     */
    public FlashlightListener(SurfaceView surfaceView, SurfaceHolder surfaceHolder) {
        this.surfaceView = surfaceView;
        this.surfaceHolder = surfaceHolder;
    }

    /**
     * Turn on the Flash.
     */
    private void turnOnFlash() {
        flashOn = true;
        try {
            if (camera == null) {
                camera = Camera.open();
            }
        } catch (Exception e) {
            camera = null;
            e.printStackTrace();
            flashOn = false;
        }
        // Skipped when the open failed, so the view's selected state is left as it was.
        if(camera != null) {
            parameters = camera.getParameters();
            try {
                camera.startPreview();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                camera.setPreviewDisplay(surfaceHolder);
            } catch (Exception e) {
                // On failure the camera is released and the view is left unselected below.
                camera.release();
                camera = null;
                flashOn = false;
            }
            // Shows the outcome: true after success, false after the catch above released the
            // camera.
            mView.setSelected(flashOn);
        }
    }

    /**
     * Turn off the Flash.
     */
    private void turnOffFlash() {
        // Assumes camera is still open; flashOn stays true only when turning on succeeded.
        flashOn = false;
        parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        camera.release();
        camera = null;
        mView.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        mView = v;
        // This branch returns, so the inline code below only runs on other devices.
        if (DeviceInfo.isNexusS()) {
            if (!flashOn) {
                turnOnFlash();
            } else if (flashOn) {
                turnOffFlash();
            }
            return;
        }

        if(!flashOn) {     //on
            try {
                flashOn = true;
                try {
                    if (camera == null) {
                        camera = Camera.open();
                    }
                } catch (Exception e) {
                    camera = null;
                    e.printStackTrace();
                    flashOn = false;
                }
                // If open failed, camera is null here and getParameters throws into the outer
                // catch, with flashOn already reset.
                parameters = camera.getParameters();
                // With the camera open, preview starts before torch mode is applied, and any
                // failure releases it and clears the state.
                if(camera != null) {
                    try {
                        camera.startPreview();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(parameters);
                    } catch (Exception e) {
                        camera.release();
                        camera = null;
                        flashOn = false;
                    }
                }
                // Any exception not handled inside, including the one from a failed open, goes to
                // the empty outer catch and skips this update.
                mView.setSelected(flashOn);
            } catch (Exception ex) {

            }
        } else if(flashOn) {     //off
            try {
                // Cleared first, so even if a later call throws into the empty catch, the next
                // click takes the switch-on path.
                flashOn = false;
                parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                camera.release();
                // The view is deselected before camera is cleared; a throw earlier in the block
                // leaves it selected.
                mView.setSelected(false);
                camera = null;
            } catch (Exception ex) {

            }
        }
    }
}
