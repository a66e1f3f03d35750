/*
 * Connects the enclosure view to its model. getAttachList posts the parameters built for a dealer
 * code, and on success parses the JSON response through the same model and passes the six
 * resulting rows to the view. The model is created in the constructor, so each presenter owns one
 * RL_EnclosureFragment_Model_Impl.
 */
package com.elranex.liveservice.modulex.fragment.enclosure.presenter;

import android.content.Context;

import com.elranex.liveservice.modulex.fragment.enclosure.model.RL_EnclosureFragment_Model;
import com.elranex.liveservice.modulex.fragment.enclosure.model.RL_EnclosureFragment_Model_Impl;
import com.elranex.liveservice.modulex.fragment.enclosure.view.RL_EnclosureFragment_View;
import com.elranex.liveservice.modulex.requester.CountryEnclosureResponse;
import com.elranex.liveservice.modulex.requester.Requester;

import org.json.JSONObject;

public class RL_EnclosureFragment_Presenter {
    private RL_EnclosureFragment_View view;
    private RL_EnclosureFragment_Model model;
    private Context context;

    public RL_EnclosureFragment_Presenter(RL_EnclosureFragment_View view, Context context) {
        model = new RL_EnclosureFragment_Model_Impl();
        this.view = view;
        this.context = context;
    }

    public void getAttachList(String gradeName) {
        Requester.POST(context, model.requestCondition(gradeName), new CountryEnclosureResponse() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // The raw response goes straight to the model, and whatever it returns is shown,
                // including six valueless rows for a body without a parsable "attchlist".
                view.showAttachDate(model.getAttachDateRequest(response));
            }

            @Override
            public void onFailure(Throwable error, String content) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
