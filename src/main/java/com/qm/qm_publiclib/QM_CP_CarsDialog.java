/*
 * Dropdown-style dialog listing strings in rows, placed at an EditText's position or at given
 * window coordinates. Either constructor stores position, width, row height and data; onCreate
 * builds the inner DpListView and pins the window there with top-left gravity; onStart clears and
 * rebuilds the rows each time the dialog starts. The inner view reads the outer dataList,
 * itemBarHeight and etv directly, and tapping a row dismisses the dialog and writes the row text
 * into etv when one was given.
 */
package com.qm.qm_publiclib;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class QM_CP_CarsDialog extends AlertDialog {
	private DpListView dpListView;
	private Context mContext = null;
	private Handler callbackHandler = null;
	private List<String> dataList = null;
	private Window window =null;
	private int xPos;
	private int yPos;
	private int width;
	private int itemBarHeight =0;
	private EditText etv;
	
	public QM_CP_CarsDialog(Context context,EditText v,List<String> typelist,Handler callbackHandler) {
		super(context);
		
		int[] location = new int[2];
		v.getLocationInWindow(location); //获取在当前窗口内的绝对坐标 
		this.xPos = location[0];
		// The popup opens 10 pixels below the EditText's top edge and takes its width; rows are
		// fixed at 60 pixels.
		this.yPos =  location[1] + 10;
		dataList = typelist;
		mContext = context;
		width = v.getWidth();
		itemBarHeight = 60;
		this.callbackHandler = callbackHandler;
		this.etv = v;
	}
	
	public QM_CP_CarsDialog(Context context,int xpos,int ypos,List<String> typelist,int dialogWidth,int dialogitemheight,Handler callbackHandler) {
		super(context);
		dataList = typelist;
		mContext = context;
		this.xPos = xpos;
		this.yPos = ypos;
		this.width = dialogWidth;
		itemBarHeight = dialogitemheight;
		this.callbackHandler = callbackHandler;
	}
	
	@Override
	public void show() {
		super.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		
		dpListView = new DpListView(mContext);
		dpListView.bindHandler(callbackHandler);
		getWindow().setContentView(dpListView);
		getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹窗位置
		WindowManager.LayoutParams testWinLayout = new WindowManager.LayoutParams(width,
				ViewGroup.LayoutParams.WRAP_CONTENT, xPos,yPos,
				WindowManager.LayoutParams.TYPE_APPLICATION,0,-1);
		// TOP|LEFT gravity makes x and y count from the window's top-left corner rather than its
		// center.
		testWinLayout.gravity=Gravity.TOP|Gravity.LEFT;
		getWindow().setAttributes(testWinLayout);
		getWindow().setBackgroundDrawableResource(R.drawable.qm_cp_white_shape);
		// A tap outside the popup cancels it.
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Clearing first keeps rows from piling up when the dialog is shown again.
		dpListView.removeAllViews();
		dpListView.buildContent();
		window = getWindow();
		window.getAttributes();
	}
	
	private class DpListView extends LinearLayout implements View.OnClickListener {
		/**
		 * These capture the outer list reference and row height once, when onCreate constructs
		 * this view.
		 */
		private List<String> accounts = dataList;
		private Handler myHandler;
		private int itemheight = itemBarHeight;

		// 视图内容
		public DpListView(Context context) {
			super(context);
			mContext = context;
			
			setOrientation(VERTICAL);
			setFocusable(true);
		}

		public void bindHandler(Handler h) {
			myHandler = h;
		}

		public void buildContent() {
			int size = 0;
			// A null list yields zero rows and no dividers.
			if (accounts == null)
				size = 0;
			else
				size = accounts.size();

			for (int i = 0; i < size; i++) {
				final LinearLayout itemView = new LinearLayout(mContext);
				ViewGroup.LayoutParams layoutPara = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, itemheight);
				itemView.setLayoutParams(layoutPara);
				itemView.setGravity(Gravity.CENTER_VERTICAL);
				itemView.setFocusable(true);
				 itemView.setId(i);
				 
				 final String acc = accounts.get(i);
				 final EditText ettext = etv;
				 // 点击后关闭弹窗并把选中项填入输入框
				 itemView.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							QM_CP_CarsDialog.this.dismiss();
							// The position-based constructor gives no field to write into.
							if (ettext != null)
								ettext.setText(acc);
						}
					});
					// Text ids start at twice the size so they never clash with row ids; with 3
					// items the rows are 0, 1, 2 and their texts 6, 7, 8, which lets findViewById
					// locate each row's own TextView.
					final int textID = accounts.size() * 2 + i;
					itemView.setOnFocusChangeListener(new OnFocusChangeListener() {

						// 焦点变化监听器
						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							// Focus enlarges the row's text from 16 to 18 and keeps the row at the
							// fixed height.
							if (hasFocus) {
								TextView tv = v.findViewById(textID);
								tv.setTextSize(18);
								v.getLayoutParams().height = itemheight;
								requestLayout();
							} else {
								TextView tv = v.findViewById(textID);
								tv.setTextSize(16);
								v.getLayoutParams().height = itemheight;
								requestLayout();

							}

						}
					});

					itemView.setOnTouchListener(new OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							// Text stays large while pressed and returns to 16 once the touch
							// ends.
							if (event.getAction() == MotionEvent.ACTION_DOWN
									|| v.isPressed()) {

								TextView tv = v.findViewById(textID);
								tv.setTextSize(18);
								v.getLayoutParams().height = itemheight;
								requestLayout();
							} else {

								TextView tv = v.findViewById(textID);
								tv.setTextSize(16);
								v.getLayoutParams().height = itemheight;
								requestLayout();

							}
							// Returning false leaves the event unconsumed, so the click listener
							// still fires.
							return false;
						}
					});

					TextView textView = new TextView(mContext);
					// Concatenation turns a null entry into the text "null".
					textView.setText(accounts.get(i) + "");
					textView.setTextColor(Color.BLACK); 
					textView.setId(textID);
					textView.setTextSize(16);
					textView.setPadding(20, 2, 2, 2);
					LinearLayout.LayoutParams layPara = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
					itemView.addView(textView, layPara);
					itemView.setNextFocusRightId(accounts.size() + i);
					addView(itemView);
	
				 // Dividers go only between rows, so 3 rows get 2 dividers.
				 if (i<accounts.size()-1  ) {
					ImageView divider = new ImageView(mContext);
					divider.setBackgroundResource(R.drawable.qm_cp_list_divider);
					addView(divider, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				 }
			}

		}
	    
		 @Override
		    public void onClick(View v)
		    {
		    }

	}

}
