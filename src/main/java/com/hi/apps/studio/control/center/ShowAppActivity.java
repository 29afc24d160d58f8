/*
 * Picker screen for a slot, with two grids. The top grid holds tool entries read from the
 * tools_list XML resource. The lower grid lists every launcher app, loaded by AppLoaderThread
 * while a progress dialog shows. The thread fills appItems and appAdapter, then AppLoadHandler on
 * the main thread attaches the adapter and sizes the grid. The slot position and a delete-button
 * flag arrive as intent extras, and the click listeners send itemPosition in their broadcasts.
 * Both grids are sized as rows of four times rowUnitHeight.
 */
package com.hi.apps.studio.control.center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.icontrol.style.os.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public class ShowAppActivity extends Activity {

	private Button backButton;
	private Button removeShortcutButton;
	private boolean showDelete = false;

	/**
	 * Filled by the loader thread and read on the main thread once message 1 arrives.
	 */
	ArrayList<AppInfo> appItems = new ArrayList<AppInfo>();
	ArrayList<AppEntry> toolItems = new ArrayList<AppEntry>();
	Context mContext;
	AppInfo currentInfo;
	/**
	 * Slot the caller asked about, or -1 when the extra is absent. Listeners send it and then
	 * reset it to -1.
	 */
	int itemPosition = -1;
	GridView listView;
	private GridView functionGrid;
	AppInfoAdapter appAdapter;

	DisplayMetrics displayMetrics = new DisplayMetrics();

	private float rowHeight = 0;
	/**
	 * Row height plus vertical spacing in pixels. It is set in onCreate before the loader starts
	 * and is read by AppLoadHandler.
	 */
	float rowUnitHeight = 0;
	private float verticalSpacing = 0;
	ProgressDialog progressDialog = null;

	/**
	 * Created with the activity on the main thread, so messages from the loader thread are handled
	 * there.
	 */
	Handler mHandler = new AppLoadHandler(this);

	/**
	 * Thread object created with the activity and started in onCreate.
	 */
	Thread mThread = new AppLoaderThread(this);

	/**
	 * Rebuilds toolItems from the toolsitem tags. Any parse or resource error is logged, and the
	 * list keeps the entries added so far.
	 */
	private void loadToolItems() {
		try {

			// 解析tools_list.xml 中的toolsitem 选项 获取功能项tool
			XmlResourceParser parser = getResources().getXml(R.xml.tools_list);
			AttributeSet attrs = Xml.asAttributeSet(parser);
			final int depth = parser.getDepth();
			AppEntry tool = null;
			toolItems.clear();

			int type;
			while (((type = parser.next()) != XmlPullParser.END_TAG || parser
					.getDepth() > depth)
					&& type != XmlPullParser.END_DOCUMENT) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				String name = parser.getName();

				// Obtained for every start tag, so it is recycled for every tag, not only
				// toolsitem.
				final TypedArray a = this.obtainStyledAttributes(attrs,
						R.styleable.ToolsItem);

				if ("toolsitem".equals(name)) {
					// The title attribute is a resource id, resolved to its string before the
					// entry is built. A missing title gives -1, and getString then throws into the
					// catch.
					tool = new AppEntry(a.getString(R.styleable.ToolsItem_tooluri), getResources()
							.getString(a.getResourceId(R.styleable.ToolsItem_tooltitle, -1)),
							a.getString(R.styleable.ToolsItem_toolpackagename),
							a.getString(R.styleable.ToolsItem_toolicon_name),
							a.getResourceId(R.styleable.ToolsItem_toolicon, -1));

					toolItems.add(tool);
				}
				a.recycle();
			}
		} catch (Exception e) {
			Log.e("ShowAppActivity",
					"loadDefaultItems exception : " + e.toString());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.gridview_app);
		mContext = this;

		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		// Screen metrics are read first because the app dialog sizes itself from widthPixels.
		wm.getDefaultDisplay().getMetrics(displayMetrics);

		// 接收单击项目时传的参数
		Intent intent = this.getIntent();
		itemPosition = intent.getIntExtra("item_position", -1);
		// The delete button shows unless the caller passes show_delete as false.
		showDelete = intent.getBooleanExtra("show_delete", true);

		// 返回按钮
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(new BackClickListener(this));

		removeShortcutButton = (Button) findViewById(R.id.remove_shortcut);
		if (showDelete) {
			removeShortcutButton.setOnClickListener(new RemoveAppClickListener(
					this));
		} else {
			removeShortcutButton.setVisibility(View.GONE);
		}

		// 应用设置项目
		functionGrid = (GridView) findViewById(R.id.function);
		if (functionGrid != null) {
			functionGrid.setClickable(true);
			loadToolItems();
			functionGrid.setAdapter(new AppEntryAdapter(this, toolItems));
			functionGrid
					.setOnItemClickListener(new ToolItemClickListener(this));
		}

		// Each dimension is truncated to whole pixels before the two are summed.
		rowHeight = (int) mContext.getResources().getDimension(
				R.dimen.app_row_height);
		verticalSpacing = (int) mContext.getResources().getDimension(
				R.dimen.app_gridview_vertical_spacing);
		rowUnitHeight = rowHeight + verticalSpacing;

		// Same round-up as the handler. For example, 5 tools give 2 rows, and 0 tools give 0 rows
		// and a zero-height grid.
		int numRows = (toolItems.size() % 4 == 0) ? toolItems.size() / 4
				: (toolItems.size() / 4 + 1);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, (int) (numRows * rowUnitHeight));
		
		functionGrid.setLayoutParams(layoutParams);

		// *******************获取系统中所有的应用程序
		listView = (GridView) findViewById(R.id.listview);
		// 显示加载进度条
		progressDialog = new ProgressDialog(this);
		// Shown before the thread starts, so the handler has a showing dialog to dismiss.
		progressDialog.show();

		// Apps load in the background, and the handler receives message 1 once appAdapter is
		// ready.
		mThread.start();

		if (listView != null) {
			listView.setClickable(true);
			// Tapping an app opens the icon-selection dialog through AppInfoItemClickListener.
			listView.setOnItemClickListener(new AppInfoItemClickListener(this));
		}

	}
}
