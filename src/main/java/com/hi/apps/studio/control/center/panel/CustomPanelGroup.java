/*
 * LinearLayout that hosts five fixed child panels found by id and fills them from a PanelAdapter.
 * onFinishInflate records the panels and any dividers in maps keyed by PanelFactory type, hides
 * them, themes the dividers and sizes the panels for portrait. setAdapter registers a
 * DataSetObserver, so each adapter change calls refreshPanels. refreshPanels empties and hides
 * everything, then adds one adapter view per position to the panel matching its type. It gives
 * each divider the visibility of its panel.
 */
package com.hi.apps.studio.control.center.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.icontrol.style.os.R;

import java.util.HashMap;
import java.util.Iterator;

public class CustomPanelGroup extends LinearLayout {

	PanelAdapter adapter;
	/**
	 * Keyed by panel type; TYPE_SHORTCUT never gets a divider, and a type has no entry when its
	 * divider id is not found.
	 */
	HashMap dividers = new HashMap();
	/**
	 * Keyed by panel type and filled in onFinishInflate; refreshPanels relies on it to route
	 * adapter views.
	 */
	HashMap panels = new HashMap();
	ViewGroup shortcutPanel;
	ViewGroup brightnessPanel;
	ViewGroup togglePanel;
	ViewGroup musicPanel;
	ViewGroup notificationPanel;
	View divider1;
	View divider2;
	View divider3;
	View divider4;
	private Context mContext;//上下文环境
	/**
	 * 监听调整数据的转变
	 */
	private DataSetObserver dataSetObserver = new DataSetObserver() {

		/**
		 * Called when the adapter's data set changes.
		 */
		public void onChanged() {
			refreshPanels();
		}
	};

	/**
	 * 构造方法
	 */
	public CustomPanelGroup(Context context, AttributeSet attributeset) {
		// The three-argument constructor already stores the context, and its int argument is never
		// passed to super.
		this(context, attributeset, 0);
		this.mContext = context;
	}

	/**
	 * 完整构造方法
	 */
	public CustomPanelGroup(Context context, AttributeSet attributeset, int i) {
		super(context, attributeset);
		this.mContext = context;
	}

	/**
	 * 方法：设置适配器
	 */
	public void setAdapter(PanelAdapter paneladapter) {
		// Unregistering from the old adapter first stops its changes from triggering refreshes.
		// Passing null leaves all panels empty and hidden.
		if (adapter != null) {
			adapter.unregisterDataSetObserver(dataSetObserver);
		}
		adapter = paneladapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
		refreshPanels();
	}

	/**
	 * Adjust the height of the panels
	 */
	void adjustPanelHeights() {

		int i = getContext().getResources().getConfiguration().orientation;
		// In landscape the heights from the layout are kept unchanged.
		if (i == Configuration.ORIENTATION_LANDSCAPE) {
			// 方向：横屏模式
			return;
		}

		// 方向：竖屏模式
		DisplayMetrics displaymetrics = new DisplayMetrics();
		WindowManager windowmanager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		windowmanager.getDefaultDisplay().getMetrics(displaymetrics);

		// Needs all five panels found by onFinishInflate; a missing one makes getLayoutParams
		// throw a NullPointerException.
		ViewGroup.LayoutParams layoutparams = togglePanel.getLayoutParams();
		// Heights are fractions of the screen width: at 1080 px wide, toggle and brightness get
		// 216, music 360, notification 135 and shortcut 270.
		layoutparams.height = (int) (displaymetrics.widthPixels / 5F);
		togglePanel.setLayoutParams(layoutparams);

		layoutparams = brightnessPanel.getLayoutParams();
		layoutparams.height = (int) (displaymetrics.widthPixels / 5F);
		brightnessPanel.setLayoutParams(layoutparams);

		layoutparams = musicPanel.getLayoutParams();
		layoutparams.height = (int) (displaymetrics.widthPixels / 3F);
		musicPanel.setLayoutParams(layoutparams);

		layoutparams = notificationPanel.getLayoutParams();
		layoutparams.height = (int) (displaymetrics.widthPixels / 8F);
		notificationPanel.setLayoutParams(layoutparams);

		layoutparams = shortcutPanel.getLayoutParams();
		layoutparams.height = (int) (displaymetrics.widthPixels / 4F);
		shortcutPanel.setLayoutParams(layoutparams);
	}

	/**
	 * 方法：刷新视图
	 */
	void refreshPanels() {

		int type;
		int pos;
		// 遍历面板
		ViewGroup panel;
		// 遍历界面分隔线
		View divider;
		// 适配器返回的视图
		View adaptView;

		// 遍历每一个面板，隐藏并移除其中的每个项目
		for (Iterator iterator = panels.values().iterator(); iterator.hasNext(); ) {
			panel = (ViewGroup) iterator.next();
			// Emptying each panel first keeps a refresh from stacking views left over from earlier
			// rounds.
			panel.removeAllViews();
			panel.setVisibility(View.GONE);
		}

		// 遍历每个分隔线，隐藏他们
		for (Iterator iterator1 = dividers.values().iterator(); iterator1.hasNext(); ) {
			divider = (View) iterator1.next();
			divider.setVisibility(View.GONE);
		}

		// With no adapter, everything stays hidden.
		if (adapter == null) {
			return;
		}
		int itemCount = adapter.getCount();

		for (pos = 0; pos < itemCount; pos++) {

			// Positions whose type has no panel are skipped. When several positions share a type,
			// their views go into the same panel and the last one's visibility wins.
			if ((panel = (ViewGroup) panels.get(type = adapter.getType(pos))) != null) {

				PanelVisibility panelvisibility = adapter.getPanelState(pos);
				if ((adaptView = adapter.getView(pos, panel)) != null) {

					if (type == PanelFactory.TYPE_NOTIFICATION) {
						// The notification view fills its panel; other views are added without
						// explicit layout params.
						panel.addView(adaptView, new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

					} else {
						panel.addView(adaptView);

					}

				} else {
					// A null view forces the panel to GONE whatever visibility the adapter
					// asked for.
					panelvisibility.visibility = View.GONE;
				}
				panel.setVisibility(panelvisibility.visibility);

				if ((divider = (View) dividers.get(type)) != null) {
					// A divider always follows its panel, so a hidden panel also hides the divider
					// below it.
					divider.setVisibility(panelvisibility.visibility);

				}
			}
		}
	}

	/**
	 * 设置主题
	 */
	public void applyTheme() {
		String themeName = ThemeHelper.getCurrentTheme(mContext);
		ThemeHelper.setViewBackground(mContext, divider1, themeName);
		ThemeHelper.setViewBackground(mContext, divider2, themeName);
		ThemeHelper.setViewBackground(mContext, divider3, themeName);
		ThemeHelper.setViewBackground(mContext, divider4, themeName);
	}

	@Override
	protected void onFinishInflate() {

		super.onFinishInflate();

		togglePanel = (ViewGroup) findViewById(R.id.togglePanel);
		// Each panel starts hidden until refreshPanels decides its visibility.
		togglePanel.setVisibility(View.GONE);
		panels.put(PanelFactory.TYPE_TOGGLE, togglePanel);

		brightnessPanel = (ViewGroup) findViewById(R.id.brightnessPanel);
		brightnessPanel.setVisibility(View.GONE);
		panels.put(PanelFactory.TYPE_BRIGHTNESS, brightnessPanel);

		musicPanel = (ViewGroup) findViewById(R.id.musicPanel);
		musicPanel.setVisibility(View.GONE);
		panels.put(PanelFactory.TYPE_MEDIA_PLAYER, musicPanel);

		notificationPanel = (ViewGroup) findViewById(R.id.notificationPanel);
		notificationPanel.setVisibility(View.GONE);
		panels.put(PanelFactory.TYPE_NOTIFICATION, notificationPanel);

		shortcutPanel = (ViewGroup) findViewById(R.id.shortcutPanel);
		shortcutPanel.setVisibility(View.GONE);
		panels.put(PanelFactory.TYPE_SHORTCUT, shortcutPanel);

		divider1 = findViewById(R.id.divider1);
		if (divider1 != null) {
			dividers.put(PanelFactory.TYPE_TOGGLE, divider1);
		}

		divider2 = findViewById(R.id.divider2);
		if (divider2 != null) {
			dividers.put(PanelFactory.TYPE_BRIGHTNESS, divider2);
		}

		divider3 = findViewById(R.id.divider3);
		if (divider3 != null) {
			dividers.put(PanelFactory.TYPE_MEDIA_PLAYER, divider3);
		}

		divider4 = findViewById(R.id.divider4);
		if (divider4 != null) {
			dividers.put(PanelFactory.TYPE_NOTIFICATION, divider4);
		}

		View divider;
		// Dividers are hidden here too, so nothing shows until an adapter is set.
		for (Iterator iterator = dividers.values().iterator(); iterator.hasNext(); ) {
			divider = (View) iterator.next();
			divider.setVisibility(View.GONE);
		}

		// Runs after all lookups, because adjustPanelHeights needs the panels found. Panels stay
		// empty until setAdapter triggers refreshPanels.
		applyTheme();//应用主题
		adjustPanelHeights();//调整面板高度
	}
}
