/*
 * Binds a list of SalesEntity rows to list items, each showing a region name, a KPI label, a
 * percentage completion rate and a progress bar. The rate comes from zwcl_HZ or zwcl, depending on
 * the hosting RL_SalesTrackingActivity's getIsHZ flag, so the context must be that activity.
 * Tapping a row checks the adapter's grade against the user's permission level and region or area
 * code. A permitted tap opens the next drill-down screen: grades 1 and 2 reopen
 * RL_SalesTrackingActivity with gradeCode 2 or 3, and grade 3 opens RL_TrackActivity. When no
 * branch matches, a toast is shown instead.
 */
package com.elranex.liveservice.modulex.adapter.salestrackingadapter.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevo.androidutil.user.UserInfoShare;
import com.elranex.liveservice.modulex.R;
import com.elranex.liveservice.modulex.entity.SalesEntity;
import com.elranex.liveservice.modulex.ui.salestracking.view.RL_SalesTrackingActivity;
import com.elranex.liveservice.modulex.ui.track.view.RL_TrackActivity;

import java.text.NumberFormat;
import java.util.List;

public class RL_SalesTrackingAdapter extends BaseAdapter {
    private List<SalesEntity> salesEntityList;
    private Context context;
    /**
     * Drill-down level of this list. Only 1, 2 and 3 have click branches; with any other value
     * every tap falls through to the no-permission toast.
     */
    private int grade;
    private UserInfoShare userInfoShare;
    /**
     * Passed unchanged as the "condition" extra to every screen this adapter opens.
     */
    private String condition;

    public RL_SalesTrackingAdapter(Context context, List<SalesEntity> list, int grade, UserInfoShare userInfoShare, String condition) {
        this.context = context;
        salesEntityList = list;
        this.grade = grade;
        this.userInfoShare = userInfoShare;
        this.condition = condition;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Rows are recycled: a new layout and holder are made only when there is no convertView,
        // otherwise the holder stored in the tag is reused.
        MyViewHolder myViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rl_adapter_sales_tracking, null);
            myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        // Final so the click listener below can capture the entity of this exact position.
        final SalesEntity entity = salesEntityList.get(position);

        // The percent formatter multiplies by 100, and the minimum of two fraction digits forces
        // two decimals, e.g. 0.8567 is shown as 85.67% (separators follow the default locale).
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);

        myViewHolder.storeName.setText(entity.getZqy_TXT());
        myViewHolder.indexText.setText(entity.getKpi());
        // This cast throws ClassCastException if the adapter was built with any other Context.
        if (((RL_SalesTrackingActivity) context).getIsHZ()) {
            myViewHolder.completionRateText.setText(numberFormat.format(entity.getZwcl_HZ()));
            // The fraction is scaled and truncated to an int, e.g. 0.8567 becomes progress 85.
            myViewHolder.progress.setProgress((int) (entity.getZwcl_HZ() * 100));
        } else {
            myViewHolder.completionRateText.setText(numberFormat.format(entity.getZwcl()));
            myViewHolder.progress.setProgress((int) (entity.getZwcl() * 100));
        }
        // A new listener is set on every bind, replacing the one from the recycled row, so a tap
        // always acts on the currently shown entity.
        myViewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays false unless some branch opened a screen; it decides whether the toast
                // appears.
                boolean is = false;//表示是否是在权限内
                switch (grade) {
                    // Grade 1: permission level 1 may open any row, while levels 2, 3 and 5 may
                    // open only the row whose zqy equals the user's region code. A null zqy would
                    // throw at these equals calls.
                    case 1:
                        if (userInfoShare.getPermissionLevel() == 1) {
                            case1(entity);
                            is = true;
                        }
                        if (userInfoShare.getPermissionLevel() == 2 && entity.getZqy().equals(userInfoShare.getRegionCode())) {
                            case1(entity);
                            is = true;
                        }
                        if (userInfoShare.getPermissionLevel() == 3 && entity.getZqy().equals(userInfoShare.getRegionCode())) {
                            case1(entity);
                            is = true;
                        }
                        if (userInfoShare.getPermissionLevel() == 5 && entity.getZqy().equals(userInfoShare.getRegionCode())) {
                            case1(entity);
                            is = true;
                        }
                        break;
                    //第二级目录
                    case 2:

                        // Grade 2: levels 1 and 2 may open any row, and level 3 only the row whose
                        // zqy equals the user's area code. Levels 5 and others get the toast here.
                        if (userInfoShare.getPermissionLevel() == 1 || userInfoShare.getPermissionLevel() == 2) {
                            case2(entity);
                            is = true;
                        }
                        if (userInfoShare.getPermissionLevel() == 3 && entity.getZqy().equals(userInfoShare.getAreaCode())) {
                            case2(entity);
                            is = true;
                        }
                        break;
                    //第三级目录
                    case 3:
                        // Grade 3 performs no permission check, so every tap opens
                        // RL_TrackActivity with the row's code, display name, permission level and
                        // condition.
                        Intent intent = new Intent(context, RL_TrackActivity.class);
                        intent.putExtra("gradeName", entity.getZqy());
                        intent.putExtra("visibleGradeName", entity.getZqy_TXT());
                        intent.putExtra("is_cs",userInfoShare.getPermissionLevel());
                        intent.putExtra("condition", condition);
                        context.startActivity(intent);
                        is = true;
                        break;
                }
                if (!is) {
                    Toast.makeText(context, "没有权限查看", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return convertView;
    }

    //第一级目录点击：打开第二级
    private void case1(SalesEntity entity) {
        // The row's zqy becomes gradeName and its zqy_TXT becomes visibleGradeName; the user's
        // permission level travels as "is_cs".
        Intent intent = new Intent(context, RL_SalesTrackingActivity.class);
        intent.putExtra("gradeCode", 2);
        intent.putExtra("gradeName", entity.getZqy());
        intent.putExtra("visibleGradeName", entity.getZqy_TXT());
        intent.putExtra("is_cs",userInfoShare.getPermissionLevel());
        intent.putExtra("condition", condition);
        context.startActivity(intent);
    }

    //第二级目录点击：打开第三级
    private void case2(SalesEntity entity) {
        // Carries the same extras as case1; only gradeCode differs (3 instead of 2).
        Intent intent = new Intent(context, RL_SalesTrackingActivity.class);
        intent.putExtra("gradeCode", 3);
        intent.putExtra("gradeName", entity.getZqy());
        intent.putExtra("visibleGradeName", entity.getZqy_TXT());
        intent.putExtra("is_cs",userInfoShare.getPermissionLevel());
        intent.putExtra("condition", condition);
        context.startActivity(intent);
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null; an empty list yields no rows.
        return salesEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return salesEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    class MyViewHolder {
        TextView storeName;
        TextView indexText;
        TextView completionRateText;
        RelativeLayout layout;
        ProgressBar progress;


        public MyViewHolder(View view) {
            layout = view.findViewById(R.id.body_layout);
            storeName = view.findViewById(R.id.store_name_text);
            indexText = view.findViewById(R.id.index_text);
            completionRateText = view.findViewById(R.id.completion_rate_text);
            progress = view.findViewById(R.id.progressBar);
        }
    }
}
