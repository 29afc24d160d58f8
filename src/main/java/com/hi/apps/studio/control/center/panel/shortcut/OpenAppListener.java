/*
 * Opens ShowAppActivity for the slot index given at construction, unless that slot needs a
 * purchase, in which case BillingActivity opens instead. The panel is dismissed in both cases.
 */
package com.hi.apps.studio.control.center.panel.shortcut;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hi.apps.studio.control.center.ControlsApplication;
import com.hi.apps.studio.control.center.ShowAppActivity;
import com.hi.apps.studio.control.center.billing.BillingActivity;
import com.hi.apps.studio.control.center.service.ControlCenterManager;
import com.hi.apps.studio.control.center.utils.ControlCenterUtils;

public class OpenAppListener  implements View.OnClickListener  {

    /**
     * Slot index, sent as the item_position extra; the no-arg constructor leaves -1.
     */
    int position = -1;

    public OpenAppListener() {
        position = -1;
    }

    public OpenAppListener(int pos) {
    	this.position = pos;
    }

    @Override
    public void onClick(View v) {
       Context context = v.getContext();

        // Positions beyond the first ten require a purchase
        if(!ControlCenterUtils.isChineseLocale(context)
                && !ControlsApplication.isProKeyInstalled
                && position > 9){
            // Reached only when the locale is not Chinese, no pro key is installed and position is
            // 10 or more: slot 10 goes to billing, while slot 9 and the default -1 open the app
            // screen.
            Intent intent = new Intent();
            intent.setClass(context, BillingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else{
            try {
                Intent startIntent = new Intent();
                startIntent.setClass(context, ShowAppActivity.class);
                startIntent.setAction(Intent.ACTION_VIEW);
                startIntent.putExtra("item_position",position);
                startIntent.putExtra("show_delete", false);
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Launch failures are swallowed, and the dismiss below still runs.
                context.startActivity(startIntent);
            }catch(Exception e){

            }
        }

        ControlCenterManager.getInstance().dismiss();
    }
}
