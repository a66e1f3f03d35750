/*
 * Connects the sales tracking view to its model. Each public method builds parameters through the
 * model and posts them with Requester. On success it parses the response through the model and
 * hands the list to the view. The failure and finish callbacks have empty bodies, so the view is
 * updated only on success.
 */
package com.elranex.liveservice.modulex.ui.salestracking.presenter;

import android.content.Context;

import com.elranex.liveservice.modulex.entity.SalesEntity;
import com.elranex.liveservice.modulex.requester.CountryEnclosureResponse;
import com.elranex.liveservice.modulex.requester.CountryGradeResponse;
import com.elranex.liveservice.modulex.requester.Requester;
import com.elranex.liveservice.modulex.ui.salestracking.model.RL_SalesTracking_Model;
import com.elranex.liveservice.modulex.ui.salestracking.model.RL_SalesTracking_Model_Impl;
import com.elranex.liveservice.modulex.ui.salestracking.view.RL_SalesTracking_View;

import java.util.List;

import org.json.JSONObject;

public class RL_SalesTracking_Presenter {

    private RL_SalesTracking_View view;
    private Context context;

    private RL_SalesTracking_Model model;

    public RL_SalesTracking_Presenter(RL_SalesTracking_View view, Context context) {
        this.model = new RL_SalesTracking_Model_Impl();
        this.view = view;
        this.context = context;
    }

    /**
     * Loads spare part data for a level. gradeCode and curGradeCode go straight into
     * requestConditionBJ, so a level outside 1 to 3 posts empty parameters.
     */
    public void getSparePartDate(int gradeCode, String curGradeCode) {
        Requester.POST(context, model.requestConditionBJ(gradeCode, curGradeCode), new CountryGradeResponse() {
            @Override
            public void onFailure(Throwable error, String content) {

            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                List<SalesEntity> entityList = model.getSparePartDateRequest(response);
                view.showSparePartDate(entityList);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads accessory data, sending role as attchtype. The activity passes an empty string for all
     * accessories, or ZY or YH for a subtype.
     */
    public void getEnclosureDate(int gradeCode, String curGradeCode, String role) {
        Requester.POST(context, model.requestConditionFJ(gradeCode, curGradeCode, role), new CountryEnclosureResponse() {
            @Override
            public void onFailure(Throwable error, String content) {

            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                view.showEnclosureDate(model.getEnclosureDateRequest(response));
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
