/*
 * Fetches spare-part data for one grade name and passes it to the view. getSparePartDate gets
 * request parameters from the model and sends them through the grade overload of Requester.POST.
 * On success it parses the same JSON response twice: once into row entities for showSparePartDate,
 * then into header entities for showSparePartTitle. The failure and finish callbacks are empty, so
 * the view gets no update when the request fails.
 */
package com.elranex.liveservice.modulex.fragment.sparepart.presenter;

import android.content.Context;

import com.elranex.liveservice.modulex.entity.DistributorEntity;
import com.elranex.liveservice.modulex.entity.EvolutionDistributorEntity;
import com.elranex.liveservice.modulex.fragment.sparepart.model.RL_SparePartFragment_Model;
import com.elranex.liveservice.modulex.fragment.sparepart.model.RL_SparePartFragment_Model_Impl;
import com.elranex.liveservice.modulex.fragment.sparepart.view.RL_SparePartFragment_View;
import com.elranex.liveservice.modulex.requester.CountryGradeResponse;
import com.elranex.liveservice.modulex.requester.Requester;

import java.util.List;

import org.json.JSONObject;

public class RL_SparePartFragment_Presenter {

    private RL_SparePartFragment_View view;

    private Context context;

    /**
     * Each presenter has its own model, which builds the request parameters and parses the
     * response.
     */
    private RL_SparePartFragment_Model model = new RL_SparePartFragment_Model_Impl();

    public RL_SparePartFragment_Presenter(RL_SparePartFragment_View view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void getSparePartDate(String gradeName) {

        Requester.POST(context, model.requestCondition(gradeName), new CountryGradeResponse() {
            @Override
            public void onFailure(Throwable error, String content) {

            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {

                // Rows are shown before headers, so the list can fill before the column labels
                // change.
                List<EvolutionDistributorEntity> list = model.getSparePartDateRequest(response);

                view.showSparePartDate(list);


                List<DistributorEntity> list_title = model.getPartsListRequest(response);


                view.showSparePartTitle(list_title);


            }

            @Override
            public void onFinish() {

            }
        });


    }


}
