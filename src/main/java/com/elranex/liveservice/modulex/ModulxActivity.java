/*
 * A screen that shows an app bar with a back button and wires six buttons. One button opens a
 * small progress dialog, and the other five start tracking activities with fixed extras. Buttons
 * 1, 2, 3 and 5 start RL_SalesTrackingActivity with an int is_cs equal to the button's number.
 * Button 4 starts RL_TrackActivity with a fixed grade code and display name. No state is shared
 * between clicks, since each listener builds a new Intent or dialog.
 */
package com.elranex.liveservice.modulex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.gardevo.androidutil.ui.diolog.BaseDialog;
import com.elranex.liveservice.modulex.ui.salestracking.view.RL_SalesTrackingActivity;
import com.elranex.liveservice.modulex.ui.track.view.RL_TrackActivity;

public class ModulxActivity extends Activity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain appbar, testDialog and start_btn_1 to start_btn_5; findViewById
        // returns null for a missing id, and the setOnClickListener call after it then throws
        // NullPointerException.
        setContentView(R.layout.modulx_activity);

        AppBar appBar = findViewById(R.id.appbar);
        appBar.setLeftBackAndVisible().setCenterText("AppBar..");
        findViewById(R.id.testDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every click, 100 by 80 dp, using the library's progress
                // layout and style; it is cancelable and is not kept in a field, so no other code
                // can dismiss it later.
                Dialog mProgressDialog = new BaseDialog.Builder(ModulxActivity.this)
                        .customView(com.gardevo.androidutil.R.layout.dialog_progress)
                        .style(com.gardevo.androidutil.R.style.CustomDialogStyle)
                        .widthDp(100)
                        .heightDp(80)
                        .cancelTouchOut(true)
                        .cancelable(true)
                        .build();
                mProgressDialog.show();
            }
        });

        findViewById(R.id.start_btn_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModulxActivity.this, RL_SalesTrackingActivity.class);
                // Stored as an int extra, so the receiver must read it with getIntExtra; the other
                // buttons pass 2, 3 and 5, and no button passes 4.
                intent.putExtra("is_cs", 1);
                // The Intent copy constructor keeps the same component and extras, so this behaves
                // the same as starting intent directly, as button 4 does.
                startActivity(new Intent(intent));
            }
        });

        findViewById(R.id.start_btn_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModulxActivity.this, RL_SalesTrackingActivity.class);
                intent.putExtra("is_cs", 2);
                startActivity(new Intent(intent));
            }
        });

        findViewById(R.id.start_btn_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModulxActivity.this, RL_SalesTrackingActivity.class);
                intent.putExtra("is_cs", 3);
                startActivity(new Intent(intent));
            }
        });

        findViewById(R.id.start_btn_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModulxActivity.this, RL_TrackActivity.class);
                // Both extras here are strings, unlike the int is_cs extra the other buttons send.
                intent.putExtra("gradeName", "7581523");
                intent.putExtra("visibleGradeName", "演示经销商");
                startActivity(intent);
            }
        });

        findViewById(R.id.start_btn_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModulxActivity.this, RL_SalesTrackingActivity.class);
                intent.putExtra("is_cs", 5);
                startActivity(new Intent(intent));
            }
        });
    }
}
