/*
 * Shows one rescue record as labelled lines of text. It reads the record list passed under the
 * "data" extra, takes its first element, and writes the date, rescuee, vehicle, handling method,
 * location and distance into a single text view.
 */
package com.quarero.fawvw_after_sale.business.help_record;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardevo.androidutil.ui.appbar.AppBar;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.StringUtil;

import java.util.ArrayList;

public class HelpRecordDetailActivity extends AppCompatActivity {

    @BindView(R.id.appbar)
    AppBar appbar;
    @BindView(R.id.txt_content)
    TextView txtContent;

    private RecordListResponse.TasksBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_record_detail);
        ButterKnife.bind(this);
        appbar.setLeftBackAndVisible().setCenterText(R.string.help_record);
        // The extra must be an ArrayList holding at least one record; the list screen puts exactly
        // one there.
        ArrayList<RecordListResponse.TasksBean> list = (ArrayList<RecordListResponse.TasksBean>) getIntent().getSerializableExtra("data");
        bean = list.get(0);
        // A missing distance counts as zero, and the parsed float is cut to whole metres, so
        // "12345.6" becomes 12345 and prints as 12.345km. The remainder is zero-padded to three
        // digits, so 5 prints as 0.005km.
        int distance = (int) (Float.parseFloat(bean.getExpectedDistance()==null?"0":bean.getExpectedDistance()));
        // distance is in metres; shown as km with three decimals
        String str = "日期：" + StringUtil.getDate(bean.getStartTime()) +
                "\n姓名：" + bean.getRescueeName() +
                "\n电话：" + bean.getRescueePhone() +
                "\n车型：" + bean.getVehicleModel() +
                "\n处理方法：" + bean.getHandleType() +
                "\n救援地点：" + bean.getLocation() +
                "\n救援距离：" + (distance / 1000) + "." + String.format("%03d", distance % 1000) + "km";
        // Null fields are concatenated as the text "null"; this replace blanks them, so a missing
        // phone leaves "电话：" with nothing after it.
        txtContent.setText(str.replace("null",""));
    }
}
