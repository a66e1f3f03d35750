/*
 * Shows spare part or accessory sales for one level (1, 2 or 3, from the intent's gradeCode) as a
 * completion ring, two totals and a list. The condition string selects the current view. onCreate
 * applies it once through conditionScreen, and later tab clicks change it and then call
 * clickChange or majorOrMaintain. Both ask the presenter for data, which returns through
 * showSparePartDate or showEnclosureDate. isHZ decides which rate the ring reads for accessory
 * data. Usage time is logged per view: onResume opens a record for the current condition, each tab
 * switch closes the old record and opens a new one through endRecord, and onStop closes the
 * current one.
 */
package com.elranex.liveservice.modulex.ui.salestracking.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.gardevo.androidutil.user.UserInfoShare;
import com.brivotro.statistices.Statistices;
import com.elranex.liveservice.modulex.R;
import com.elranex.liveservice.modulex.adapter.salestrackingadapter.view.RL_SalesTrackingAdapter;
import com.elranex.liveservice.modulex.entity.SalesEntity;
import com.elranex.liveservice.modulex.ui.salestracking.presenter.RL_SalesTracking_Presenter;
import com.elranex.liveservice.modulex.util.RL_Constant;
import com.elranex.liveservice.modulex.view.CircleProgressView;

import java.util.List;

public class RL_SalesTrackingActivity extends Activity implements RL_SalesTracking_View, View.OnClickListener {

    private CircleProgressView mCircleBar;
    private TextView complete_number_text;
    private TextView difference_number_text;
    private TextView bjBtn;
    private TextView fjBtn;
    private View leftLine;
    private View rightLine;
    private RelativeLayout zyLayout;
    private TextView zylBtn;
    private TextView yhlBtn;

    private RL_SalesTracking_Presenter presenter;
    /**
     * Level from the intent, 1, 2 or 3; every level switch in this class matches no case for any
     * other value.
     */
    private int gradeCode = 0;
    /**
     * Passed to the presenter as the region code; level 1 requests do not send it.
     */
    private String gradeName;
    /**
     * Current view, one of 备件, 附件, 专业类附件 or 养护类附件. It drives conditionScreen, the tracker record
     * names and the adapter.
     */
    private String condition;
    private ListView listView;
    private UserInfoShare userInfoShare;
    /**
     * Label used in the completion heading for levels 2 and 3.
     */
    private String visibleGradeName;
    /**
     * Start time in milliseconds of the open tracker record. onResume and endRecord reset it, and
     * stopRecord and endRecord log the time elapsed since it.
     */
    private long time = 0;
    private long aid;
    /**
     * True only while the all-accessory view is selected; showEnclosureDate reads it to choose
     * getZwcl_HZ over getZwcl.
     */
    private boolean isHZ = false;
    /**
     * Condition before the latest tap. It is saved just before condition changes so that endRecord
     * can name the record it closes.
     */
    private String oldCondition = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls find nothing.
        setContentView(R.layout.rl_activity_sales_tracking);
        mCircleBar = findViewById(R.id.circle);
        presenter = new RL_SalesTracking_Presenter(this, this);
        listView = findViewById(R.id.list_view);

        AppBar mAppBar = findViewById(R.id.title_app_bar);
        mAppBar.setCenterText("备附件销售");
        mAppBar.setRightDrawble(R.mipmap.rl_home_icon).setRightVisibility(true).setLeftBackAndVisible();
        mAppBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mAppBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Starts the activity whose class name is RL_Constant.RL_ACTION, resolved in this
                // app's package.
                intent.setComponent(new ComponentName(RL_SalesTrackingActivity.this, RL_Constant.RL_ACTION));
                startActivity(intent);
            }
        });

        bjBtn = findViewById(R.id.bj_btn);
        bjBtn.setOnClickListener(this);
        fjBtn = findViewById(R.id.fj_btn);
        fjBtn.setOnClickListener(this);
        // The underline views share the click handler, but onClick tests no id of theirs, so
        // tapping them changes nothing.
        leftLine = findViewById(R.id.left_line_view);
        leftLine.setOnClickListener(this);
        rightLine = findViewById(R.id.right_line_view);
        rightLine.setOnClickListener(this);
        zyLayout = findViewById(R.id.zy_layout);
        zylBtn = findViewById(R.id.zyl_btn);
        zylBtn.setOnClickListener(this);
        yhlBtn = findViewById(R.id.yhl_btn);
        yhlBtn.setOnClickListener(this);

        complete_number_text = findViewById(R.id.complete_number_text);
        difference_number_text = findViewById(R.id.difference_number_text);

        // aid is read once here and sent as text with every tracker record.
        userInfoShare = UserInfoShare.getUserInfoShare();
        userInfoShare.getDealerCode();
        userInfoShare.getDealerName();
        aid = userInfoShare.getAid();
        // The level defaults to 1 when the intent carries no gradeCode.
        gradeCode = getIntent().getIntExtra("gradeCode", 1);
        gradeName = getIntent().getStringExtra("gradeName");
        visibleGradeName = getIntent().getStringExtra("visibleGradeName");
        // condition may be null or empty here; conditionScreen and onResume both fall back to 备件.
        condition = getIntent().getStringExtra("condition");

        // The heading follows the level: level 1 uses a fixed national label, and lower levels use
        // visibleGradeName. The grade label names the level below, so 大区 is shown under the
        // national level, 小区 under 大区, and 经销商 under 小区.
        switch (gradeCode) {
            case 1:// 全国级别
                ((TextView) findViewById(R.id.complete_grade_text)).setText("全国(万元)");
                ((TextView) findViewById(R.id.grade_text)).setText("大区");
                break;

            case 2:// 大区级别
                ((TextView) findViewById(R.id.complete_grade_text)).setText(visibleGradeName + "(万元)");
                ((TextView) findViewById(R.id.grade_text)).setText("小区");
                break;

            case 3:// 小区级别
                ((TextView) findViewById(R.id.complete_grade_text)).setText(visibleGradeName + "(万元)");
                ((TextView) findViewById(R.id.grade_text)).setText("经销商");
                break;
        }

        // Must run after all views and intent values are set, because it changes the tab views and
        // sends the first request.
        conditionScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts timing a fresh record each time the activity comes to the front.
        time = System.currentTimeMillis();
        // Repeats the fallback from conditionScreen so that startRecord never switches on a null
        // String, which would throw a NullPointerException.
        if ("".equals(condition) || condition == null) {
            condition = "备件";
        }
        // Each level passes its four record names and startRecord picks the one matching
        // condition. For example, level 2 with condition 附件 opens 大区附件.
        switch (gradeCode) {
            case 1:
                startRecord("全国备件", "全国附件", "全国专业类附件", "全国养护类附件");
                break;
            case 2:
                startRecord("大区备件", "大区附件", "大区专业类附件", "大区养护类附件");
                break;
            case 3:
                startRecord("小区备件", "小区附件", "小区专业类附件", "小区养护类附件");
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the record that onResume or the last endRecord opened, using the same level
        // names, so that each opened record gets a matching close.
        switch (gradeCode) {
            case 1:
                stopRecord("全国备件", "全国附件", "全国专业类附件", "全国养护类附件");
                break;
            case 2:
                stopRecord("大区备件", "大区附件", "大区专业类附件", "大区养护类附件");
                break;
            case 3:
                stopRecord("小区备件", "小区附件", "小区专业类附件", "小区养护类附件");
                break;
        }
    }

    /**
     * 判断条件
     */
    private void conditionScreen() {
        if ("".equals(condition) || condition == null) {
            condition = "备件";
        }

        // Each case sets the tab colours, underlines and subtype row for the initial condition,
        // then requests data. Unlike the click handlers, it logs no record switch, because
        // onResume opens the record. A value outside these four matches no case, so nothing is
        // loaded.
        switch (condition) {
            case "备件":
                bjBtn.setTextColor(ContextCompat.getColor(this, R.color.blue_circle));
                leftLine.setVisibility(View.VISIBLE);
                fjBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
                goneFJText();
                rightLine.setVisibility(View.GONE);
                zyLayout.setVisibility(View.GONE);
                isHZ = false;
                presenter.getSparePartDate(gradeCode, gradeName);
                break;
            case "附件":
                // Only the view of all accessories reads the merged rate; the subtypes read the
                // plain one, as after their clicks in onClick.
                isHZ = true;
                bjBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
                leftLine.setVisibility(View.GONE);
                fjBtn.setTextColor(ContextCompat.getColor(this, R.color.blue_circle));
                goneFJText();
                rightLine.setVisibility(View.VISIBLE);
                zyLayout.setVisibility(View.VISIBLE);
                // The empty role is what the 附件 tab sends; ZY and YH below are what its two
                // subtypes send.
                presenter.getEnclosureDate(gradeCode, gradeName, "");
                break;
            case "专业类附件":
                isHZ = false;
                bjBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
                leftLine.setVisibility(View.GONE);
                goneFJText();
                rightLine.setVisibility(View.VISIBLE);
                zyLayout.setVisibility(View.VISIBLE);
                fjBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
                presenter.getEnclosureDate(gradeCode, gradeName, "ZY");
                zylBtn.setTextColor(ContextCompat.getColor(this, R.color.blue_circle));
                yhlBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
                break;
            case "养护类附件":
                isHZ = false;
                bjBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
                leftLine.setVisibility(View.GONE);
                goneFJText();
                rightLine.setVisibility(View.VISIBLE);
                zyLayout.setVisibility(View.VISIBLE);
                fjBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
                presenter.getEnclosureDate(gradeCode, gradeName, "YH");
                zylBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
                yhlBtn.setTextColor(ContextCompat.getColor(this, R.color.blue_circle));
                break;
        }
    }

    public boolean getIsHZ() {
        return isHZ;
    }

    /**
     * 点击切换类型
     */
    private void clickChange(boolean bj) {
        // true shows spare parts and hides the subtype row; false shows all accessories with both
        // subtypes grey. onClick must set oldCondition before calling, so that endRecord closes
        // the right record.
        if (bj) {
            bjBtn.setTextColor(ContextCompat.getColor(this, R.color.blue_circle));
            leftLine.setVisibility(View.VISIBLE);
            fjBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
            goneFJText();
            rightLine.setVisibility(View.GONE);
            zyLayout.setVisibility(View.GONE);
            isHZ = false;
            presenter.getSparePartDate(gradeCode, gradeName);
            // Closes the record of the previous view and opens the new one. For example, at level
            // 1 coming from 附件, it closes 全国附件 and opens 全国备件.
            switch (gradeCode) {
                case 1:
                    endRecord("全国", "全国备件");
                    break;
                case 2:
                    endRecord("大区", "大区备件");
                    break;
                case 3:
                    endRecord("小区", "小区备件");
                    break;
            }
        } else {
            isHZ = true;
            bjBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
            leftLine.setVisibility(View.GONE);
            fjBtn.setTextColor(ContextCompat.getColor(this, R.color.blue_circle));
            goneFJText();
            rightLine.setVisibility(View.VISIBLE);
            zyLayout.setVisibility(View.VISIBLE);
            presenter.getEnclosureDate(gradeCode, gradeName, "");
            switch (gradeCode) {
                case 1:
                    endRecord("全国", "全国附件");
                    break;
                case 2:
                    endRecord("大区", "大区附件");
                    break;
                case 3:
                    endRecord("小区", "小区附件");
                    break;
            }
        }
    }

    /**
     * 点击专业类或养护类
     *
     * @param major 专业类还是养护类
     */
    private void majorOrMaintain(boolean major) {
        // fjBtn turns grey before the visibility check, so it changes even when the subtype row is
        // hidden.
        fjBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
        // Subtype taps load data only while the row is visible, which clickChange(false) and the
        // accessory cases of conditionScreen set up.
        if (zyLayout.getVisibility() == View.VISIBLE) {
            if (major) {
                presenter.getEnclosureDate(gradeCode, gradeName, "ZY");
                zylBtn.setTextColor(ContextCompat.getColor(this, R.color.blue_circle));
                yhlBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
                // before is only the level prefix, and endRecord appends oldCondition. For
                // example, 全国 plus 附件 closes 全国附件 before 全国专业类附件 opens.
                switch (gradeCode) {
                    case 1:
                        endRecord("全国", "全国专业类附件");
                        break;
                    case 2:
                        endRecord("大区", "大区专业类附件");
                        break;
                    case 3:
                        endRecord("小区", "小区专业类附件");
                        break;
                }
            } else {
                presenter.getEnclosureDate(gradeCode, gradeName, "YH");
                zylBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
                yhlBtn.setTextColor(ContextCompat.getColor(this, R.color.blue_circle));
                switch (gradeCode) {
                    case 1:
                        endRecord("全国", "全国养护类附件");
                        break;
                    case 2:
                        endRecord("大区", "大区养护类附件");
                        break;
                    case 3:
                        endRecord("小区", "小区养护类附件");
                        break;
                }
            }
        }
    }

    /**
     * 类型文字恢复为灰色
     */
    private void goneFJText() {
        yhlBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
        zylBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_word_index));
    }

    @Override
    public void showSparePartDate(List<SalesEntity> entityList) {
        // The first entity is the summary for the ring and the two totals. It is removed so the
        // list shows only the rows after it; the model builds a fresh list for each response. On
        // an empty list the ring keeps its previous values.
        if (entityList.size() != 0) {
            SalesEntity entity = entityList.get(0);
            entityList.remove(0);
            mCircleBar.setProgress(entity.getZwcl());// 设置完成率
            mCircleBar.setmTxtHint2("指标:" + entity.getKpi());
            complete_number_text.setText(entity.getNet_VALUE() + "");
            difference_number_text.setText(entity.getValue_DIV() + "");
        }
        mCircleBar.setmTxtHint1("完成率");
        mCircleBar.setProgressShow();
        // The adapter is replaced on every response and receives the level, user info and current
        // condition; when userInfoShare is null the list keeps its old adapter.
        if (userInfoShare != null) {
            listView.setAdapter(new RL_SalesTrackingAdapter(this, entityList, gradeCode, userInfoShare, condition));
        }
    }

    @Override
    public void showEnclosureDate(List<SalesEntity> salesEntityList) {
        // Same summary-row handling as showSparePartDate.
        if (salesEntityList.size() != 0) {
            SalesEntity entity = salesEntityList.get(0);
            salesEntityList.remove(0);
            // isHZ is read when the response arrives, not when the request was sent, so it
            // reflects the tab selected at that moment.
            if (isHZ) {
                mCircleBar.setProgress(entity.getZwcl_HZ());// 设置完成率
            } else {
                mCircleBar.setProgress(entity.getZwcl());// 设置完成率
            }
            mCircleBar.setmTxtHint2("指标:" + entity.getKpi());
            complete_number_text.setText(entity.getNet_VALUE() + "");
            difference_number_text.setText(entity.getValue_DIV() + "");
        }
        mCircleBar.setmTxtHint1("完成率");
        mCircleBar.setProgressShow();
        if (userInfoShare != null) {
            listView.setAdapter(new RL_SalesTrackingAdapter(this, salesEntityList, gradeCode, userInfoShare, condition));
        }
    }

    @Override
    public void onClick(View v) {
        // Each id is tested with a separate if, but a view has only one id, so at most one branch
        // runs.
        int id = v.getId();
        if (id == R.id.bj_btn) {
            // oldCondition must be saved before condition changes, because endRecord builds the
            // name of the record it closes from it.
            oldCondition = condition;
            condition = "备件";
            clickChange(true);
        }
        if (id == R.id.fj_btn) {
            oldCondition = condition;
            condition = "附件";
            clickChange(false);
        }
        if (id == R.id.zyl_btn) {
            // Subtypes read the plain rate, so isHZ is cleared before the request is made.
            isHZ = false;
            oldCondition = condition;
            condition = "专业类附件";
            majorOrMaintain(true);
        }
        if (id == R.id.yhl_btn) {
            isHZ = false;
            oldCondition = condition;
            condition = "养护类附件";
            majorOrMaintain(false);
        }
    }

    /**
     * 开始记录
     *
     * @param bj   备件
     * @param fj   附件
     * @param zyl  专业类附件
     * @param yhl_ 养护类附件
     */
    private void startRecord(String bj, String fj, String zyl, String yhl_) {
        // Opens a record under the name matching condition, passing no duration and true.
        // stopRecord and endRecord instead pass the elapsed milliseconds and false.
        switch (condition) {
            case "备件":
                Statistices.APPTRACKER(this, bj, "2", aid + "", null, true);
                break;
            case "附件":
                Statistices.APPTRACKER(this, fj, "2", aid + "", null, true);
                break;
            case "专业类附件":
                Statistices.APPTRACKER(this, zyl, "2", aid + "", null, true);
                break;
            case "养护类附件":
                Statistices.APPTRACKER(this, yhl_, "2", aid + "", null, true);
                break;
        }
    }

    /**
     * 退出记录
     *
     * @param bj   备件
     * @param fj   附件
     * @param zyl  专业类附件
     * @param yhl_ 养护类附件
     */
    private void stopRecord(String bj, String fj, String zyl, String yhl_) {
        // The elapsed time is measured from time, which onResume or the last endRecord set. For
        // example, resumed at 1000 ms and stopped at 4500 ms logs 3500.
        switch (condition) {
            case "备件":
                Statistices.APPTRACKER(this, bj, "2", aid + "", (System.currentTimeMillis() - time) + "", false);
                break;
            case "附件":
                Statistices.APPTRACKER(this, fj, "2", aid + "", (System.currentTimeMillis() - time) + "", false);
                break;
            case "专业类附件":
                Statistices.APPTRACKER(this, zyl, "2", aid + "", (System.currentTimeMillis() - time) + "", false);
                break;
            case "养护类附件":
                Statistices.APPTRACKER(this, yhl_, "2", aid + "", (System.currentTimeMillis() - time) + "", false);
                break;
        }
    }

    /**
     * 进入下一个状态的切换记录
     *
     * @param before 退出
     * @param now    现在
     */
    private void endRecord(String before, String now) {
        // Closes the old record with its duration, resets time, then opens the new record, so the
        // next duration counts from this switch. before plus oldCondition rebuilds the closed
        // name; for example, 大区 plus 备件 gives 大区备件.
        Statistices.APPTRACKER(this, before + oldCondition, "2", aid + "", (System.currentTimeMillis() - time) + "", false);
        time = System.currentTimeMillis();
        Statistices.APPTRACKER(this, now, "2", aid + "", null, true);
    }
}
