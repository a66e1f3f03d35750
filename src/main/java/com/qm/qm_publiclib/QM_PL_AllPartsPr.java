/*
 * Shows a searchable list of part prices. onCreate builds the views and wires the search and back
 * buttons, then getDataList sets the server root from the "env" extra and requests the price list.
 * `callback` keeps a successful response in prreturn and fills the ListView from it. The search
 * button filters prreturn's records by a substring of each getMaktx value, and does nothing until
 * a price response has succeeded. A separate car-series callback, `back`, stores carreturn, builds
 * carMap through getCarList and makes the text field open a selection dialog of series
 * descriptions.
 */
package com.qm.qm_publiclib;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.elranex.android.common.http.APIClient;
import com.elranex.android.common.http.IResponseCallback;
import com.elranex.android.common_bracket.utils.TAABContext;
import com.elranex.common.server.exception.error.IError;
import com.elranex.common.server.pojo.BaseResponse;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QM_PL_AllPartsPr extends AppCompatActivity {
    public APIClient apiClient;
    /**
     * Assigned by `back` on every success callback, even when the status is not SUCCEED;
     * getCarList and creatDialog read it.
     */
    private QM_CP_CarInfoRes carreturn;
    private QM_CP_PartsPrInfoRes prreturn;
    private List<String> cars;
    /**
     * Maps a series description to {cartypecode, carseries}; getCarList replaces the whole map on
     * each build.
     */
    private Map<String, String[]> carMap;
    private EditText editText;
    private ListView list;
    /**
     * Holds the last text read from the search field when the magnifier is clicked.
     */
    String code = null;
    private ImageView imgbtn;
    /**
     * Handles the car-series response: on SUCCEED it derives the description list and turns the
     * text field into a trigger for the car dialog.
     */
    IResponseCallback<QM_CP_CarInfoRes> back = new IResponseCallback<QM_CP_CarInfoRes>() {

        @Override
        public void onSuccess(QM_CP_CarInfoRes response) {
            try {
                carreturn = response;
                if (response.getStatus() == BaseResponse.Status.SUCCEED) {
                    cars = getCarList();
                    editText = findViewById(R.id.edittextview);
                    // The array length is the series count N, and getCarList adds one description
                    // per series, so cars holds exactly N items and cars.get(i) stays in range.
                    String[] sort = new String[carreturn.getRecords().getCarseries().length];
                    for(int i=0;i< sort.length;i++){
                        sort[i] = cars.get(i);
                    }
                    // The field opens the dialog only after a successful car-series response,
                    // because creatDialog iterates carreturn's series.
                    editText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            creatDialog();
                        }
                    });

                } else {
                    Toast.makeText(QM_PL_AllPartsPr.this,response.getErrorMessage(),Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int errorCode, String message) {
            // 对于网络异常等处理
            Toast.makeText(QM_PL_AllPartsPr.this,"通信失败",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(IError error) {
            // 对于SDK错误处理
            Toast.makeText(QM_PL_AllPartsPr.this,"通信错误",Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Handles the price-list response that getDataList requests.
     */
    IResponseCallback<QM_CP_PartsPrInfoRes> callback = new IResponseCallback<QM_CP_PartsPrInfoRes>() {

        @Override
        public void onSuccess(QM_CP_PartsPrInfoRes response) {
            if (response.getStatus() == BaseResponse.Status.SUCCEED) {
                // Kept only on success: the search reads its records.
                prreturn = response;
                // Each row maps text1..text4 to getMaktx, getMatnr, getCartype and getZxsdj, which
                // the adapter binds to R.id.text1..text4 in the item layout.
                List<Map<String, Object>> listems = new ArrayList<Map<String, Object>>();
                List<QM_CP_PartsPrInfolist> prices = prreturn.getRecords().getSpaprice();
                for(QM_CP_PartsPrInfolist i : prices){
                    Map<String, Object> listem = new HashMap<String, Object>();
                    listem.put("text1",i.getMaktx());
                    listem.put("text2",i.getMatnr());
                    listem.put("text3",i.getCartype());
                    listem.put("text4",i.getZxsdj());
                    listems.add(listem);
                }
                SimpleAdapter simAdapter = new SimpleAdapter(QM_PL_AllPartsPr.this, listems,// 数据来源提供者
                        R.layout.qm_cp_partpr_item,// ListItem的XML文件
                        new String[] {"text1","text2","text3","text4"}, // Map中与XML控键相对应的Key
                        new int[] {R.id.text1, R.id.text2, R.id.text3, R.id.text4 }); // ListItem的XML文件中控键ID
                list.setAdapter(simAdapter);
            }else{
                // On a non-SUCCEED status prreturn is not replaced, so the search keeps using the
                // previous successful list, or stays inert if there was none.
                Toast.makeText(QM_PL_AllPartsPr.this,"您的爱车备件暂无价格信息"+response.getErrorMessage(),Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(int errorCode, String message) {
            // 对于网络异常等处理
            Toast.makeText(QM_PL_AllPartsPr.this,"通信失败",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(IError error) {
            // 对于SDK错误处理
            Toast.makeText(QM_PL_AllPartsPr.this,"通信错误",Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Reused across dialog openings; creatDialog empties it before refilling.
     */
    private ArrayList<String> typelist = new ArrayList<>();

    /**
     * initUI has to run before getDataList, because the response callback writes into `list`,
     * which initUI looks up.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
        getDataList();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    protected void onResume() {
        super.onResume();

    }

    private void initUI(){
        setContentView(R.layout.activity_qm__pl__all_parts_pr);
        list=findViewById(R.id.partsplist);
        editText = findViewById(R.id.edittextview);
        editText.setHint("备件名称");
        //按下放大镜搜索
        imgbtn = findViewById(R.id.primgbtn);
        imgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                code = editText.getText().toString();
                // price list not loaded (yet, or its request failed)
                if (prreturn == null) {
                    return;
                }
                List<Map<String, Object>> listems = new ArrayList<Map<String, Object>>();
                // An empty query rebuilds the full list, which undoes an earlier filter.
                if(code == null||code.length()==0){
                    for (int i=0;i<prreturn.getRecords().getSpaprice().size();i++){
                        Map<String, Object> listem = new HashMap<String, Object>();
                        listem.put("text1",prreturn.getRecords().getSpaprice().get(i).getMaktx());
                        listem.put("text2",prreturn.getRecords().getSpaprice().get(i).getMatnr());
                        listem.put("text3",prreturn.getRecords().getSpaprice().get(i).getCartype());
                        listem.put("text4",prreturn.getRecords().getSpaprice().get(i).getZxsdj());
                        listems.add(listem);
                    }
                }else{
                    for (int i=0;i<prreturn.getRecords().getSpaprice().size();i++){
                        System.out.println(code);
                        System.out.println(prreturn.getRecords().getSpaprice().get(i).getMaktx());
                        // Case-sensitive substring test: query "ab" keeps the name "xaby" but
                        // drops "xABy".
                        if (prreturn.getRecords().getSpaprice().get(i).getMaktx().indexOf(code)>=0){
                            System.out.println(prreturn.getRecords().getSpaprice().get(i).getCartype());
                            Map<String, Object> listem = new HashMap<String, Object>();
                            listem.put("text1",prreturn.getRecords().getSpaprice().get(i).getMaktx());
                            listem.put("text2",prreturn.getRecords().getSpaprice().get(i).getMatnr());
                            listem.put("text3",prreturn.getRecords().getSpaprice().get(i).getCartype());
                            listem.put("text4",prreturn.getRecords().getSpaprice().get(i).getZxsdj());
                            listems.add(listem);
                        }
                    }
                }
                // A new adapter replaces the old one on each click, so the list shows only this
                // search's matches.
                SimpleAdapter simAdapter = new SimpleAdapter(QM_PL_AllPartsPr.this, listems,// 数据来源提供者
                        R.layout.qm_cp_partpr_item,// ListItem的XML文件
                        new String[] {"text1","text2","text3","text4"}, // Map中与XML控键相对应的Key
                        new int[] {R.id.text1, R.id.text2, R.id.text3, R.id.text4}); // ListItem的XML文件中控键ID
                list.setAdapter(simAdapter);
            }
        });
        ImageView backup = findViewById(R.id.backup);
        backup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void creatDialog(){
        // Without this clear, each opening would append the descriptions again; for example, three
        // series opened twice would give six entries.
        if (typelist.size() > 0)typelist.clear();
        for (QM_CP_CarInfolist m : carreturn.getRecords().getCarseries()) {
            typelist.add(m.getDescription());
        }
        // The dialog gets editText together with the freshly filled descriptions.
        dpdialog = new QM_CP_CarsDialog(this, editText, typelist,null);
        dpdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling calls removeDialog with id 0.
                removeDialog(0);
            }
        });
        dpdialog.show();
    }

    QM_CP_CarsDialog dpdialog = null;
    /**
     * Returns series descriptions in response order and rebuilds carMap alongside; if carreturn or
     * its records are null, it returns an empty list and leaves carMap as it was.
     */
    private List<String> getCarList() {
        List<String> list = new ArrayList<String>();
        // 获取映射表
        if (carreturn != null) {
            QM_CP_CarRecords carRecords = carreturn.getRecords();
            if (carRecords != null) {
                QM_CP_CarInfolist carArray[] = carRecords.getCarseries();
                carMap = new HashMap<String, String[]>();
                for (QM_CP_CarInfolist car : carArray) {
                    String description = car.getDescription();
                    list.add(description);
                    String[] typeFull = new String[2];
                    // 车型数据
                    typeFull[0] = car.getCartypecode();
                    typeFull[1] = car.getCarseries();
                    // A repeated description overwrites the earlier map entry, while the list
                    // keeps both copies.
                    carMap.put(description, typeFull);
                }
            }
        }
        return list;
    }
    private void getDataList() {
        try {
            // The "env" intent extra overrides the server root; when it is missing or empty, the
            // built-in default is used.
            String accessroot = this.getIntent().getStringExtra("env");
            if (accessroot == null || accessroot.isEmpty())
                accessroot = "http://api.example/prod/";
            TAABContext.setAccessServerRoot(accessroot);
            apiClient = APIClient.getInstance();
            // Sends vehicleSeriesCode with an empty value; the reply is parsed as
            // QM_CP_PartsPrInfoRes and delivered to `callback`.
            apiClient.get("qm/Service/spaprice?" + "vehicleSeriesCode=" , null, null,
                    callback, QM_CP_PartsPrInfoRes.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
