/*
 * Runs queued view commands on this handler's thread, dispatching on msg.what: 1 sets text, 2
 * shows, 3 dismisses, 4 sets progress.
 */
package com.hi.apps.studio.control.center.service;

import android.os.Handler;
import android.os.Message;

final class ControlHandler extends Handler{ 
  
      
      final ControlPresenter presenter; 
      
      ControlHandler(ControlPresenter presenter) {
        this.presenter = presenter; 
      }

      @Override
      public void handleMessage(Message msg) {
          // Unknown codes fall through and are ignored.
          switch(msg.what){
          case 1:
              String text = (String)msg.obj;
              presenter.view.setText(text);
              break;
          case 2:
              presenter.view.show();
              break; 
          case 3:
              presenter.view.dismiss();
              break; 
          case 4:
              // ControlPresenter.setProgress autoboxes the fraction into msg.obj, so it is unboxed
              // here.
              float fraction = (Float)msg.obj;
              presenter.view.setProgress(fraction);
              break; 
          }
      } 
  }
