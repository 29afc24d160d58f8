/*
 * Builds a purchase page on top of LinearPager. It inflates a layout holding a price label and a
 * buy button into itself, and gives the button a BuyKeyClickListener that receives this view and
 * the context. It then styles the label and the button for the current theme. Both constructors
 * run the same setup after LinearPager has read the display metrics.
 */
package com.hi.apps.studio.control.center.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.icontrol.style.os.R;

public class BuyProKeyLinearPager extends LinearPager {
	private TextView priceText;
	private Button buyButton;
	private LayoutInflater mInflater;

	public BuyProKeyLinearPager(Context context, AttributeSet attrs) {
		super(context, attrs);
        setupViews(context);
	}

	public BuyProKeyLinearPager(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		setupViews(context);
	}
	
	private void setupViews(Context context){
		mInflater = (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the inflated children, so the findViewById calls below
		// can find them.
		mInflater.inflate(R.layout.hi_ctrl_buy_prokey_pager, this);
		priceText = (TextView) findViewById(R.id.buy_prokey_txt);
		buyButton = (Button) findViewById(R.id.buy_prokey_btn);
		buyButton.setOnClickListener(new BuyKeyClickListener(this, context));
		String themeName = ThemeHelper.getCurrentTheme(context);
		ThemeHelper.setTextColorTheme(context, priceText, themeName);
		ThemeHelper.setViewBackground(context, buyButton, themeName);
		ThemeHelper.setButtonBackground(context, this.buyButton, "third_panel_buy", themeName);
	}
	
	
}
