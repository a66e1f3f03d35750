/*
 * Implements the sales tracking data layer with no state of its own. The request builders map a
 * grade code of 1, 2 or 3 to a usertype parameter plus a region code. The parsers read one named
 * JSON array into SalesEntity objects, one per element, in array order.
 */
package com.elranex.liveservice.modulex.ui.salestracking.model;

import com.elranex.liveservice.modulex.entity.SalesEntity;
import com.elranex.liveservice.modulex.http.RDRequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RL_SalesTracking_Model_Impl implements RL_SalesTracking_Model {

    @Override
    public RDRequestParams requestConditionBJ(int gradeCode, String curGradeCode) {
        RDRequestParams mRDRequestParams = new RDRequestParams();
        // Any gradeCode other than 1, 2 or 3 matches no case and returns parameters with nothing
        // put in them; level 1 puts no region code.
        switch (gradeCode) {
            case 1:// 全国
                mRDRequestParams.put("usertype", "country");
                break;
            case 2:// 大区
                mRDRequestParams.put("usertype", "bigregion");
                mRDRequestParams.put("bigcode", curGradeCode);
                break;
            case 3:// 小区
                mRDRequestParams.put("usertype", "smallregion");
                mRDRequestParams.put("smallcode", curGradeCode);
                break;
        }

        return mRDRequestParams;
    }

    @Override
    public List<SalesEntity> getSparePartDateRequest(JSONObject response) {
        List<SalesEntity> remindEntityList = new ArrayList<>();
        // A missing partslist key or an element that is not an object throws JSONException. It is
        // only printed, so the caller gets the entities parsed before the failure, or an empty
        // list.
        try {
            JSONArray jsonArray = response.getJSONArray("partslist");
            for (int i = 0; i < jsonArray.length(); i++) {
                SalesEntity entity = new SalesEntity();
                entity.analyseJson(jsonArray.getJSONObject(i));
                remindEntityList.add(entity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return remindEntityList;
    }

    @Override
    public RDRequestParams requestConditionFJ(int gradeCode, String curGradeCode, String role) {
        RDRequestParams mRDRequestParams = new RDRequestParams();
        // Uses the same level mapping as requestConditionBJ and adds role as attchtype in each
        // matched case. The activity passes an empty role for the 附件 tab, and ZY or YH for its two
        // subtypes.
        switch (gradeCode) {
            case 1:// 全国
                mRDRequestParams.put("usertype", "country");
                mRDRequestParams.put("attchtype", role);
                break;
            case 2:// 大区
                mRDRequestParams.put("usertype", "bigregion");
                mRDRequestParams.put("attchtype", role);
                mRDRequestParams.put("bigcode", curGradeCode);
                break;
            case 3:// 小区
                mRDRequestParams.put("usertype", "smallregion");
                mRDRequestParams.put("attchtype", role);
                mRDRequestParams.put("smallcode", curGradeCode);
                break;
        }
        return mRDRequestParams;
    }

    @Override
    public List<SalesEntity> getEnclosureDateRequest(JSONObject response) {
        List<SalesEntity> salesEntityList = new ArrayList<>();
        // Parses attchlist the same way getSparePartDateRequest parses partslist, with the same
        // partial-list result on a JSON error.
        try {
            JSONArray jsonArray = response.getJSONArray("attchlist");
            for (int i = 0; i < jsonArray.length(); i++) {
                SalesEntity entity = new SalesEntity();
                entity.analyseJson(jsonArray.getJSONObject(i));
                salesEntityList.add(entity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return salesEntityList;
    }
}
