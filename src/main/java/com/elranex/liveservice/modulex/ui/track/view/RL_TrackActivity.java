/*
 * Screen with two tabs, spare parts and enclosures, each backed by a fragment that is added once
 * to the same frame and switched by showing one and hiding the other. The launching intent
 * supplies the grade names and a condition that picks the first tab. The underline visibility
 * records the current tab, and onClick reads it to ignore a tap on the tab already shown. Each tab
 * stay is reported to Statistices as an opening event with no duration, then a closing event
 * carrying the milliseconds since time, sent on a switch or in onStop and reopened in onRestart.
 */
package com.elranex.liveservice.modulex.ui.track.view;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.gardevo.androidutil.user.UserInfoShare;
import com.brivotro.statistices.Statistices;
import com.elranex.liveservice.modulex.R;
import com.elranex.liveservice.modulex.fragment.enclosure.view.RL_EnclosureFragment;
import com.elranex.liveservice.modulex.fragment.sparepart.view.RL_SparePartFragment;
import com.elranex.liveservice.modulex.util.RL_Constant;

/**
 * 说明:客户跟进(备件，附件)
 */

public class RL_TrackActivity extends Activity implements RL_Track_View, View.OnClickListener {

    private TextView sparePartBtn;
    private TextView enclosureBtn;
    /**
     * Underline under the spare part tab; its visibility also marks the spare part tab as the
     * current one, and onClick reads it.
     */
    private View lift_line_view;
    /**
     * Underline under the enclosure tab; VISIBLE means the enclosure tab is current.
     */
    private View right_line_view;

    /**
     * Created once in onCreate, or taken back from the FragmentManager by tag after recreation, so
     * it is non-null in every later callback.
     */
    private RL_EnclosureFragment enclosureFragment;
    private RL_SparePartFragment sparePartFragment;

    private String gradeName;
    private String visibleGradeName;
    private String condition;
    /**
     * Start time in milliseconds of the current tab stay; closing events send now minus this
     * value.
     */
    private long time = 0;
    /**
     * Id reported in place of the user's aid when UserInfoShare.getUserInfoShare() returns null.
     */
    private long aid;
    UserInfoShare userInfoShare;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rl_activity_track);

        // Both tabs route to onClick, which tells them apart by view id.
        findViewById(R.id.spare_part_btn).setOnClickListener(this);
        findViewById(R.id.enclosure_btn).setOnClickListener(this);
        AppBar mAppBar = findViewById(R.id.title_app_bar);
        mAppBar.setRightDrawble(R.mipmap.rl_home_icon)
                .setRightVisibility(true)
                .setLeftBackAndVisible();
        mAppBar.setCenterText("备附件销售");
        //返回上一个界面
        mAppBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //跳转主页
        mAppBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // ComponentName(Context, String) pairs this app's package with the class name in
                // RL_ACTION, so that activity must be part of this app.
                intent.setComponent(new ComponentName(RL_TrackActivity.this, RL_Constant.RL_ACTION));
                RL_TrackActivity.this.startActivity(intent);
            }
        });
        // These lookups must happen before clickChange runs below, because clickChange recolors
        // these views.
        sparePartBtn = findViewById(R.id.spare_part_btn);
        enclosureBtn = findViewById(R.id.enclosure_btn);
        lift_line_view = findViewById(R.id.lift_line_view);
        right_line_view = findViewById(R.id.right_line_view);
        //从上一个界面获取基本信息
        gradeName = getIntent().getStringExtra(RL_Constant.GRADE_NAME);
        visibleGradeName = getIntent().getStringExtra(RL_Constant.VISIBLE_GRADE_NAME);
        condition = getIntent().getStringExtra(RL_Constant.CONDITION);
        //初始化fragment
        if (savedInstanceState == null) {
            // Both fragments go into the same container hidden; clickChange then shows exactly
            // one. The tags "enclosure" and "sparePart" must match the findFragmentByTag calls in
            // the else branch.
            enclosureFragment = new RL_EnclosureFragment();
            sparePartFragment = new RL_SparePartFragment();
            getFragmentManager().beginTransaction()
                    .add(R.id.frame_layout, enclosureFragment, "enclosure")
                    .add(R.id.frame_layout, sparePartFragment, "sparePart")
                    .hide(enclosureFragment)
                    .hide(sparePartFragment)
                    .commit();
        } else {
            // A recreated screen (e.g. on rotation) takes back the fragments the system restored.
            enclosureFragment = (RL_EnclosureFragment) getFragmentManager().findFragmentByTag("enclosure");
            sparePartFragment = (RL_SparePartFragment) getFragmentManager().findFragmentByTag("sparePart");
        }
        // Starts the first stay's timer before the opening event below is sent.
        time = System.currentTimeMillis();
        aid = 123L;
        userInfoShare = UserInfoShare.getUserInfoShare();
        // Tab choice: a condition equal to RL_Constant.BJ, or a null or empty one, opens spare
        // parts; any other text, such as "附件", opens enclosures.
        if (!"".equals(condition) && condition != null) {
            if (condition.equals(RL_Constant.BJ)) {
                clickChange(false);
                //埋点：客户跟进之备件切换
                Statistices.APPTRACKER(this, "经销商备件", "2", userInfoShare == null ? "" + aid : "" + userInfoShare.getAid(), null, true);
            } else {
                clickChange(true);
                //埋点：客户跟进之附件切换
                Statistices.APPTRACKER(this, "经销商附件", "2", userInfoShare == null ? "" + aid : "" + userInfoShare.getAid(), null, true);
            }
        } else {
            clickChange(false);
            //埋点：客户跟进之备件切换
            Statistices.APPTRACKER(this, "经销商备件", "2", userInfoShare == null ? "" + aid : "" + userInfoShare.getAid(), null, true);
        }
    }

    /**
     * Grade name from the launching intent; it may be null when the extra was not sent.
     */
    public String getGradeName() {
        return gradeName;
    }

    public String getVisibleGradeName() {
        // Appends the unit suffix to the intent value, so a missing extra yields the text
        // "null(万元)".
        return visibleGradeName + "(万元)";
    }


    /**
     * true makes the enclosure tab blue with its underline shown and grays the spare part tab,
     * hiding its underline; false does the reverse. It then shows the matching fragment, so the
     * highlight and the shown content always change together.
     */
    private void clickChange(boolean enclosure) {
        if (enclosure) {
            enclosureBtn.setTextColor(ContextCompat.getColor(this, R.color.blue_circle));
            right_line_view.setVisibility(View.VISIBLE);
            sparePartBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
            lift_line_view.setVisibility(View.GONE);
            setFragment(enclosureFragment);
        } else {
            enclosureBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
            right_line_view.setVisibility(View.GONE);
            sparePartBtn.setTextColor(ContextCompat.getColor(this, R.color.blue_circle));
            lift_line_view.setVisibility(View.VISIBLE);
            setFragment(sparePartFragment);
        }
    }

    //切换fragment
    public void setFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Each fragment is shown if it is the argument and hidden otherwise, so at most one is
        // visible. An argument that is neither fragment hides both.
        if (fragment == enclosureFragment)
            fragmentTransaction.show(enclosureFragment);
        else
            fragmentTransaction.hide(enclosureFragment);
        if (fragment == sparePartFragment)
            fragmentTransaction.show(sparePartFragment);
        else
            fragmentTransaction.hide(sparePartFragment);
        fragmentTransaction.commit();
    }

    //点击
    @Override
    public void onClick(View view) {
        // Switching from enclosures at time 1000 to spare parts at 4000 sends a closing "经销商附件"
        // event with "3000", resets time, then opens "经销商备件".
        int id = view.getId();
        // A tap on the tab already shown changes nothing and records no stay.
        if (id == R.id.spare_part_btn && lift_line_view.getVisibility() != View.VISIBLE) {
            clickChange(false);
            // The elapsed time must be computed before time is reset on the next line, or the
            // closing event would carry about zero.
            Statistices.APPTRACKER(this, "经销商附件", "2", userInfoShare == null ? "" + aid : "" + userInfoShare.getAid(), "" + (System.currentTimeMillis() - time), false);
            time = System.currentTimeMillis();
            Statistices.APPTRACKER(this, "经销商备件", "2", userInfoShare == null ? "" + aid : "" + userInfoShare.getAid(), null, true);
        }
        if (id == R.id.enclosure_btn && right_line_view.getVisibility() != View.VISIBLE) {
            clickChange(true);
            Statistices.APPTRACKER(this, "经销商备件", "2", userInfoShare == null ? "" + aid : "" + userInfoShare.getAid(), "" + (System.currentTimeMillis() - time), false);
            time = System.currentTimeMillis();
            Statistices.APPTRACKER(this, "经销商附件", "2", userInfoShare == null ? "" + aid : "" + userInfoShare.getAid(), null, true);
        }

    }

    @Override
    protected void onStop() {
        // Closes the stay of whichever fragment is visible. time is not reset here; onRestart
        // starts the next stay.
        super.onStop();
        //埋点：页面回退
        if (sparePartFragment.isVisible()) {
            Statistices.APPTRACKER(this, "经销商备件", "2", userInfoShare == null ? "" + aid : "" + userInfoShare.getAid(), "" + (System.currentTimeMillis() - time), false);//备件切回首页
        }
        if (enclosureFragment.isVisible()) {
            Statistices.APPTRACKER(this, "经销商附件", "2", userInfoShare == null ? "" + aid : "" + userInfoShare.getAid(), "" + (System.currentTimeMillis() - time), false);//附件切回首页
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back on the screen: a new stay of the shown tab starts, as onStop closed the last one.
        time = System.currentTimeMillis();
        // The opening event names spare parts if that fragment is visible and otherwise
        // enclosures.
        Statistices.APPTRACKER(this, sparePartFragment.isVisible() ? "经销商备件" : "经销商附件", "2", userInfoShare == null ? "" + aid : "" + userInfoShare.getAid(), null, true);
    }
}
