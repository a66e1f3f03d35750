/*
 * Declares the sales tracking data layer: two builders of request parameters from a grade level,
 * and two parsers that turn a JSON response into SalesEntity lists.
 */
package com.elranex.liveservice.modulex.ui.salestracking.model;

import com.elranex.liveservice.modulex.entity.SalesEntity;
import com.elranex.liveservice.modulex.http.RDRequestParams;

import java.util.List;

import org.json.JSONObject;

public interface RL_SalesTracking_Model {
    RDRequestParams requestConditionBJ(int gradeCode, String curGradeCode);

    List<SalesEntity> getSparePartDateRequest(JSONObject response);

    RDRequestParams requestConditionFJ(int gradeCode, String curGrade, String role);

    List<SalesEntity> getEnclosureDateRequest(JSONObject response);
}
