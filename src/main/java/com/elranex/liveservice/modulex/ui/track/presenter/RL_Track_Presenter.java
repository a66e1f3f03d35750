/*
 * Keeps the view and Context it is built with, along with its own RL_Track_Model_Impl instance; it
 * has no methods apart from the constructor, so it loads and pushes no data.
 */
package com.elranex.liveservice.modulex.ui.track.presenter;

import android.content.Context;

import com.elranex.liveservice.modulex.ui.track.model.RL_Track_Model;
import com.elranex.liveservice.modulex.ui.track.model.RL_Track_Model_Impl;
import com.elranex.liveservice.modulex.ui.track.view.RL_Track_View;

public class RL_Track_Presenter {
    private Context context;
    private RL_Track_View view;
    private RL_Track_Model model = new RL_Track_Model_Impl();

    public RL_Track_Presenter(RL_Track_View view, Context context) {
        this.view = view;
        this.context = context;
    }

}
