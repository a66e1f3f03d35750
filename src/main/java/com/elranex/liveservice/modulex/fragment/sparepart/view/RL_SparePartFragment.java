/*
 * Shows the spare-part tracking screen: a list of rows plus five column-header TextViews. onCreate
 * creates the presenter with the host activity as its context. onCreateView inflates the layout,
 * reads the display and request grade names from the host, binds the header views and starts the
 * request. The host must be an RL_TrackActivity, or the casts throw ClassCastException. The
 * presenter later calls showSparePartDate and showSparePartTitle, which rely on the views bound in
 * onCreateView.
 */
package com.elranex.liveservice.modulex.fragment.sparepart.view;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elranex.liveservice.modulex.R;
import com.elranex.liveservice.modulex.adapter.sparepartfragmentadapter.view.RL_SparePartFragmentAdapter;
import com.elranex.liveservice.modulex.entity.DistributorEntity;
import com.elranex.liveservice.modulex.entity.EvolutionDistributorEntity;
import com.elranex.liveservice.modulex.fragment.sparepart.presenter.RL_SparePartFragment_Presenter;
import com.elranex.liveservice.modulex.ui.track.view.RL_TrackActivity;

import java.util.List;

public class RL_SparePartFragment extends Fragment implements RL_SparePartFragment_View {

    private View view;
    private ListView listView;

    private RL_SparePartFragment_Presenter presenter;

    private TextView bj_text;   //备件
    private TextView gdjy_text; //高端机油（升）
    private TextView yq_text;   //油漆
    private TextView lt_text;   //轮胎（条）
    private TextView byj_text;  //保养件
    private TextView shopName;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created here, before onCreateView, so it exists when the request starts
        // there.
        presenter = new RL_SparePartFragment_Presenter(this, getActivity());


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.rl_fragment_spare_part, container, false);

        listView = view.findViewById(R.id.list_view);
        shopName = view.findViewById(R.id.shop_name_text);
        // The visible grade name is only displayed, while getGradeName below is the value sent to
        // the server.
        shopName.setText(((RL_TrackActivity) getActivity()).getVisibleGradeName());

        String gradeName = ((RL_TrackActivity) getActivity()).getGradeName();


        bj_text = view.findViewById(R.id.bj_text);
        gdjy_text = view.findViewById(R.id.gdjy_text);
        yq_text = view.findViewById(R.id.yq_text);
        lt_text = view.findViewById(R.id.lt_text);
        byj_text = view.findViewById(R.id.byj_text);



        // The request starts only after every header view is bound, because the success callback
        // writes to those fields.
        presenter.getSparePartDate(gradeName);

        return view;
    }

    @Override
    public void showSparePartDate(List<EvolutionDistributorEntity> list) {

        // Each call replaces the adapter, so the list shows only the latest result.
        listView.setAdapter(new RL_SparePartFragmentAdapter(getActivity(), list));

    }

    @Override
    public void showSparePartTitle(List<DistributorEntity> titleList) {


        // Each entry whose Z_FXLX code is A to E sets one fixed label, and other codes are
        // ignored. For example, codes "A" and "C" set only bj_text and yq_text, and the other
        // three headers keep their layout text. A repeated code sets the same text again.
        for(int i=0;i<titleList.size();i++){

            if("A".equals(titleList.get(i).getZ_FXLX())){
                bj_text.setText("备件");
            }
            if("B".equals(titleList.get(i).getZ_FXLX())){
                gdjy_text.setText("高端机油(升)");
            }
            if("C".equals(titleList.get(i).getZ_FXLX())){
                yq_text.setText("油漆");
            }
            if("D".equals(titleList.get(i).getZ_FXLX())){
                lt_text.setText("轮胎(条)");
            }
            if("E".equals(titleList.get(i).getZ_FXLX())){
                byj_text.setText("保养件");
            }

        }

    }
}
