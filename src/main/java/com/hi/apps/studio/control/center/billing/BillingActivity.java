/*
 * Runs the single-product upgrade screen. onCreate loads the saved purchase flag and shows a first
 * state. If a network is up, it starts IabHelper setup; the setup listener queries inventory, and
 * the inventory listener redraws the screen. The buy button launches the purchase flow, whose
 * outcome comes back through onActivityResult to the helper and then to PurchaseFinishedListener.
 * Every outcome reaches updateUi as an IabResult code, where 9900 to 9903 are local states built
 * in this package. The purchase flag lives in private SharedPreferences named after the package,
 * under the billing_is_installed key.
 */
package com.hi.apps.studio.control.center.billing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hi.apps.studio.control.center.billing.util.IabHelper;
import com.hi.apps.studio.control.center.billing.util.IabInventoryListener;
import com.hi.apps.studio.control.center.billing.util.IabPurchaseListener;
import com.hi.apps.studio.control.center.billing.util.IabResult;
import com.hi.apps.studio.control.center.billing.util.Purchase;
import com.icontrol.style.os.R;

public class BillingActivity extends Activity implements View.OnClickListener{

    /**
     * Holds the most recently shown dialog; showProgress overwrites it, so dismissing it only
     * closes the latest dialog.
     */
    ProgressDialog progressDialog;
    /**
     * Created in onCreate and set to null in onDestroy; the listener classes reach it through this
     * package-private field.
     */
    IabHelper iabHelper;
	/**
	 * Both listeners are built once per activity and reused for every inventory query and purchase
	 * flow.
	 */
	IabInventoryListener inventoryListener = new InventoryFinishedListener(this);
	IabPurchaseListener purchaseListener = new PurchaseFinishedListener(this);
    
    /**
     * 0 until the OK button sets it to 1; it is loaded in onCreate, written by savePurchaseState,
     * and read by ControlCenterUtils.isProInstalled under the same key.
     */
    int purchaseState;
    
	private TextView productNameView;
	private Button buyButton;
	private Button closeButton;

	/**
	 * Visible only in the not-purchased state (9901); the other handled codes hide it.
	 */
	private ViewGroup proIntroLayout;
	
    /**
     * Returns false when there is no active network or it reports unavailable; onCreate then skips
     * billing setup and shows the no-network state (9903).
     */
    public static boolean isNetworkAvailable(Context context) {
    	  Log.d("pop", "check is NetworkAvailable....");
          ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
          NetworkInfo ni = cm.getActiveNetworkInfo();
          return ni != null && ni.isAvailable();
      }
	
    private View.OnClickListener buyClickListener = new BuyClickListener(this);
	
	private View.OnClickListener okClickListener = new OkClickListener(this);

    /**
     * The dialog shown here stays up until SetupFinishedListener dismisses it.
     */
    private void startSetup(){
        Log.d("pop", "Starting setup.");
        showProgress(null, "Starting setup...");
        iabHelper.startSetup(new SetupFinishedListener(this));
    }
    
    /**
     * The dialog is indeterminate and cannot be cancelled; a null title or message falls back to
     * the billing_progress string resources.
     */
    final void showProgress(String title, String message){
        progressDialog = ProgressDialog.show(this, title != null ? title : getString(R.string.billing_progress_title), message != null ? message : getString(R.string.billing_progress_msg),true,false);
    }
    
    /**
     * Hiding dismisses only the dialog currently referenced by progressDialog, and does nothing
     * when that field is null.
     */
    void toggleProgress(boolean isShow) {
        if (isShow) {
            showProgress(null, null);
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    void logError(String msg) {
        Log.e("pop", "**** TrivialDrive Error: " + msg);
    }
    
    /**
     * Maps a result code to a screen state. Codes that set resId fall through to the shared tail,
     * which shows that message in red and hides the buy button and intro. The other handled codes
     * set up the views themselves and return. For example, response 3 shows
     * product_billing_unavailable in red with no buy button.
     */
    public void updateUi(IabResult result) {
        Log.d("pop", "updateUi:"+result);
        int resId = 0;
        
        int textColor = Color.BLACK;
        
        // Reset first so a red colour from an earlier call does not carry over to branches that
        // never set a colour, such as 9900 or 9902.
        productNameView.setTextColor(textColor);
        
        switch(result.getResponse()){
            case 1:
                resId = R.string.product_billing_user_canceled;
                textColor = Color.RED;
                break;
            case 3:
                resId = R.string.product_billing_unavailable;
                textColor = Color.RED;
                break;
            case 4:
                resId = R.string.product_billing_item_unavailable;
                textColor = Color.RED;
                break;
            case 8:
                resId = R.string.product_billing_item_not_owned;
                textColor = Color.RED;
                break;
            case 5:
                resId = R.string.product_billing_developer_error;
                textColor = Color.RED;
                break;
            case -1002:
            case 6:
                // Query errors still offer the buy button
                productNameView.setText(R.string.product_inventory_query_error);
                productNameView.setTextColor(Color.RED);
                productNameView.setVisibility(View.VISIBLE);
                buyButton.setText(R.string.product_actionbtn_buy);
                buyButton.setOnClickListener(buyClickListener);
                buyButton.setVisibility(View.VISIBLE);

                proIntroLayout.setVisibility(View.GONE);
                return;
            // Code 7 and the saved owned state (9900) both turn the button into OK, whose listener
            // records the upgrade and restarts the app.
            case 7:
            case 9900:
                productNameView.setText(R.string.product_has_buy);
                productNameView.setVisibility(View.VISIBLE);
                buyButton.setText(R.string.product_actionbtn_ok);
                buyButton.setOnClickListener(okClickListener);
                buyButton.setVisibility(View.VISIBLE);
                
                proIntroLayout.setVisibility(View.GONE);

                return;
            // Not purchased: the product name is hidden and the intro panel is shown beside the
            // buy button.
            case 9901:
                productNameView.setVisibility(View.GONE);
                buyButton.setText(R.string.product_actionbtn_buy);
                buyButton.setOnClickListener(buyClickListener);
                buyButton.setVisibility(View.VISIBLE);
                proIntroLayout.setVisibility(View.VISIBLE);
                return;
            // A purchase has just completed; the flag is saved only when the OK button is pressed.
            case 9902:
                productNameView.setText(R.string.product_ok_buy);
                productNameView.setVisibility(View.VISIBLE);
                buyButton.setText(R.string.product_actionbtn_ok);
                buyButton.setOnClickListener(okClickListener);
                buyButton.setVisibility(View.VISIBLE);

                proIntroLayout.setVisibility(View.GONE);
                return;
            case 9903:
                resId = R.string.product_billing_no_network;
                textColor = Color.RED;
                break;
            // An unlisted code leaves the views untouched apart from the colour reset above.
            default:
                return;
        }
        
        // resId is non-zero here because every case that reaches this line sets it.
        productNameView.setTextColor(textColor);
        productNameView.setText(resId);
        productNameView.setVisibility(View.VISIBLE);
        
        buyButton.setVisibility(View.GONE);
        proIntroLayout.setVisibility(View.GONE);
    }

    boolean verifyPurchase(Purchase purchase) {
        // The purchase is accepted without signature verification
        purchase.getDeveloperPayload();
    	return true;
    }
    
    /**
     * A missing key reads as 0, the not-purchased state.
     */
    void loadPurchaseState(){
        SharedPreferences sharedPref = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        purchaseState = sharedPref.getInt(getString(R.string.billing_is_installed), 0);
        Log.d("pop", "Loaded data: tank = " + String.valueOf(purchaseState));
    }
    
    /**
     * OkClickListener calls this right after saving the flag, so the launch activity starts on a
     * cleared task.
     */
    protected void restartApp(){
		Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
    }
    
    /**
     * commit writes synchronously, so the flag is stored before OkClickListener restarts the app.
     */
    void savePurchaseState(){
        SharedPreferences sharedPref = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(getString(R.string.billing_is_installed), purchaseState);
        editor.commit();
        Log.d("pop", "Saved data: tank = " + String.valueOf(purchaseState));
    }

    @Override
    protected void onActivityResult(int request, int response, Intent data) {
        Log.d("pop", "onActivityResult(" + request + "," + response + "," + data);
        // The purchase flow started with request code 10001 returns here; when the helper reports
        // it handled the result, the superclass call is skipped.
        if (iabHelper.handleActivityResult(request, response, data)) {
            Log.d("pop", "onActivityResult handled by IABUtil.");
            return;
        } else {
            super.onActivityResult(request, response, data);
        }
    }
    

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.product_buy_btn:
		    iabHelper.launchPurchaseFlow(this, "control.center.pro.key", 10001, purchaseListener, "");
			break;
		case R.id.header_left_btn:
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.billing_activity);
		
		loadPurchaseState();
	    productNameView = (TextView)findViewById(R.id.product_name_tv);

	    buyButton = (Button)findViewById(R.id.product_buy_btn);
	    buyButton.setOnClickListener(this);
	    
	    closeButton = (Button)findViewById(R.id.header_left_btn);
	    closeButton.setOnClickListener(this);
		
		TextView titleView = (TextView)findViewById(R.id.header_title);
		titleView.setText(R.string.action_rmad);
		
		proIntroLayout = (ViewGroup)findViewById(R.id.billing_pro_intro_ll);
		
        // Shows the saved state at once, before any network call; a later inventory result may
        // overwrite it.
        if (purchaseState == 0) {
            updateUi(new IabResult(9901, null));
        } else {
            updateUi(new IabResult(9900, null));
        }
        
        String base64EncodedPublicKey = getString(R.string.billing_public_key);
        Log.d("pop", "Creating IAB helper.");
        iabHelper = new IabHelper(this, base64EncodedPublicKey);
        iabHelper.enableDebugLogging(true);
        
        // Without a network, setup never starts and the screen stays on the no-network message.
        if (!isNetworkAvailable(this)) {
            updateUi(new IabResult(9903, null));
        } else if(iabHelper != null && !iabHelper.setupDone){
            startSetup();
        }
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    Log.d("pop", "Destroying helper.");
	    if (iabHelper != null) {
	        iabHelper.dispose();
	    }
	    iabHelper = null;
	}
	
	@Override
    protected void onResume() {
        super.onResume();
    }
    
}
