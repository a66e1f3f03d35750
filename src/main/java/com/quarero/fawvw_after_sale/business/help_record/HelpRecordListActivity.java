/*
 * Lists the current rescuer's rescue records. On creation it shows a blocking progress dialog,
 * requests up to 100 records as a single page from the roadside-assistance service, and fills the
 * pull-to-refresh list with them. The task list from the response is shared by the adapter and the
 * row click handler, so a tapped row maps back to the same record object. That record is handed to
 * the detail screen inside a one-element list.
 */
package com.quarero.fawvw_after_sale.business.help_record;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.gardevo.androidutil.ui.appbar.AppBar;
import com.gardevo.androidutil.ui.diolog.BaseDialog;
import com.gardevo.androidutil.ui.widget.ToastUtil;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.app.LoginInfoManager;
import com.quarero.fawvw_after_sale.business.api.ApiBusiness;
import com.quarero.fawvw_after_sale.business.api.RequestHelper;
import com.quarero.fawvw_after_sale.business.api.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HelpRecordListActivity extends AppCompatActivity {

    @BindView(R.id.appbar)
    AppBar appbar;
    @BindView(R.id.list_view)
    PullToRefreshListView listView;

    /**
     * Holds the activity itself so the lambdas and anonymous listener can use it as a context.
     */
    private Context mContext;
    private Dialog mProgressDialog;
    private HelpRecordListAdapter adapter;
    /**
     * Null until the request succeeds; after that, the same list backs the adapter and the click
     * lookup.
     */
    private List<RecordListResponse.TasksBean> tasks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_record_list);
        ButterKnife.bind(this);
        mContext = this;
        initViews();
    }

    private void initViews() {
        appbar.setLeftBackAndVisible().setCenterText(R.string.help_record);
        // The dialog must exist before the request starts, because both result callbacks dismiss
        // it.
        createProgressDialog();
        mProgressDialog.show();
        ApiBusiness getListApi = RetrofitHelper.getBusinessApi();
        // The request uses the stored login token and rescuer id, so login info must be loaded
        // before this screen opens. Only page 1 with page size 100 is requested, so records beyond
        // the first 100 are not fetched.
        RequestHelper listRequest = new RequestHelper.Builder()
                .path("roadside-assistance/ra-rescuer/getTasksByPage")
                .token(LoginInfoManager.getInstance().getRoadLoginRespBean().getToken())
                .query("rescuerid", LoginInfoManager.getInstance().getAid())
                .query("pageindex", 1)
                .query("pagesize", 100)
                .commonBuild();
        // The call runs on the io scheduler and its results arrive on the main thread, which the
        // callbacks need because they touch the dialog, the list view and toasts.
        getListApi.getHelpList(listRequest.getQueryMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(recordListResponse -> {
                    mProgressDialog.dismiss();
                    tasks = recordListResponse.getTasks();
                    // With a null task list, the dialog is still dismissed but no adapter is set,
                    // so the list stays empty and no message is shown.
                    if (tasks != null) {
                        adapter = new HelpRecordListAdapter(mContext,tasks);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // the pull-to-refresh list counts its header row
                                RecordListResponse.TasksBean bean = tasks.get(position-1);
                                // The record is wrapped in an ArrayList because the detail screen
                                // reads the extra back as a Serializable list and takes element 0.
                                ArrayList<RecordListResponse.TasksBean> list = new ArrayList<>();
                                list.add(bean);
                                Intent intent = new Intent(mContext,HelpRecordDetailActivity.class);
                                intent.putExtra("data",list);
                                startActivity(intent);
                            }
                        });
                    }
                }, throwable -> {
                    // Every error from the request takes this path: the dialog is dismissed and
                    // the same network-timeout toast is shown.
                    mProgressDialog.dismiss();
                    ToastUtil.showShortToast(mContext, "网络超时，请稍后再试");
                });
    }

    private void createProgressDialog() {
        // A fixed 100 by 80 dp dialog, configured so that neither an outside touch nor the cancel
        // path closes it. The screen stays blocked until one of the request callbacks dismisses
        // it.
        mProgressDialog = new BaseDialog.Builder(this)
                .customView(R.layout.dialog_progress)
                .style(R.style.CustomDialogStyle)
                .widthDp(100)
                .heightDp(80)
                .cancelTouchOut(false)
                .cancelable(false)
                .build();
    }
}
