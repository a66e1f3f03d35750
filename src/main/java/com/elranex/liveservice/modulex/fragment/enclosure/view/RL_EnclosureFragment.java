/*
 * Shows the enclosure table for the dealer selected in the host activity. onCreate builds the
 * presenter before onCreateView runs. onCreateView reads the dealer code and visible name from the
 * host, fills the title and starts the request. When the presenter calls back, showAttachDate
 * binds the rows to the list view. The host must be an RL_TrackActivity, because both reads cast
 * getActivity() to it.
 */
package com.elranex.liveservice.modulex.fragment.enclosure.view;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elranex.liveservice.modulex.R;
import com.elranex.liveservice.modulex.adapter.enclosurefragmentadapter.view.RL_EnclosureFragmentAdapter;
import com.elranex.liveservice.modulex.entity.EvolutionAttachEntity;
import com.elranex.liveservice.modulex.fragment.enclosure.presenter.RL_EnclosureFragment_Presenter;
import com.elranex.liveservice.modulex.ui.track.view.RL_TrackActivity;

import java.util.List;

public class RL_EnclosureFragment extends Fragment implements RL_EnclosureFragment_View {
    private String gradeName;
    private TextView titleName;
    private ListView listView;
    private View view;
    private RL_EnclosureFragment_Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform calls onCreate before onCreateView, which already uses the presenter.
        presenter = new RL_EnclosureFragment_Presenter(this, getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.rl_fragment_enclosure, container, false);
        listView = view.findViewById(R.id.list_view);
        titleName = view.findViewById(R.id.shop_name_text);
        gradeName = ((RL_TrackActivity) getActivity()).getGradeName();
        titleName.setText(((RL_TrackActivity) getActivity()).getVisibleGradeName());
        // The request starts only after listView is found, so a callback finds it assigned.
        presenter.getAttachList(gradeName);
        return view;
    }

    @Override
    public void showAttachDate(List<EvolutionAttachEntity> entityList) {
        // Each call installs a new adapter, replacing any rows shown before.
        listView.setAdapter(new RL_EnclosureFragmentAdapter(getActivity(), entityList));
    }
}
