/*
 * Feeds rescue records to a list view, one row per record showing its start time as a date and its
 * id. Row views are reused through a holder stored in each view's tag.
 */
package com.quarero.fawvw_after_sale.business.help_record;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.StringUtil;

import java.util.List;

public class HelpRecordListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference, not copied, so this is the same list the activity indexes when a row is
     * clicked.
     */
    private List<RecordListResponse.TasksBean> tasks;

    public HelpRecordListAdapter(Context mContext,List<RecordListResponse.TasksBean> tasks) {
        this.mContext = mContext;
        this.tasks = tasks;
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and given a holder; a recycled convertView already carries
        // its holder in its tag, which is read back just below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = RelativeLayout.inflate(mContext, R.layout.help_record_list_item, null);
            holder.txtNum = convertView.findViewById(R.id.help_num);
            holder.txtTime  = convertView.findViewById(R.id.help_time);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        RecordListResponse.TasksBean bean = tasks.get(position);
        holder.txtTime.setText("救援时间：" + StringUtil.getDate(Long.valueOf(bean.getStartTime())));
        holder.txtNum.setText("救援单号：" + bean.getId());
        return convertView;
    }

    /**
     * Caches a row's two text views so that rebinding a recycled row skips findViewById.
     */
    class ViewHolder {
        TextView txtNum;
        TextView txtTime;
    }
}
