/*
 * Builds the enclosure request parameters and turns the server response into a fixed table of six
 * display rows. getAttachDateRequest parses each element of the "attchlist" array into an
 * AttachEntity and hands the list to getEList. getEList pivots that list so each output row holds
 * one metric, with columns filled from the source rows whose ztype is blank, "ZY" or "YH". The
 * class keeps no fields, so its methods can be called in any order.
 */
package com.elranex.liveservice.modulex.fragment.enclosure.model;

import com.elranex.liveservice.modulex.entity.AttachEntity;
import com.elranex.liveservice.modulex.entity.EvolutionAttachEntity;
import com.elranex.liveservice.modulex.http.RDRequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RL_EnclosureFragment_Model_Impl implements RL_EnclosureFragment_Model {
    @Override
    public RDRequestParams requestCondition(String gradeName) {
        // The given code is sent under "dealercode" and the user type is fixed to "dealer"; the
        // presenter posts these params unchanged.
        RDRequestParams params = new RDRequestParams();
        params.put("usertype", "dealer");
        params.put("dealercode", gradeName);
        return params;
    }

    /**
     * A missing "attchlist" key or a malformed element is caught and printed, and the elements
     * parsed before the failure are still pivoted. So even when nothing was parsed, the caller
     * still gets six rows, just without values.
     */
    @Override
    public List<EvolutionAttachEntity> getAttachDateRequest(JSONObject jsonObject) {
        List<AttachEntity> remindEntityList = new ArrayList<AttachEntity>();
        try {
            JSONArray array = jsonObject.getJSONArray("attchlist");
            for (int i = 0; i < array.length(); i++) {
                AttachEntity entity = new AttachEntity();
                entity.analyseJson(array.getJSONObject(i));
                remindEntityList.add(entity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getEList(remindEntityList);
    }

    /**
     * Builds six EvolutionAttachEntity rows by scanning every source row once per metric index k.
     * For example, with three source rows tagged null, "ZY" and "YH", output row 1 gets the second
     * title, fj from the blank row's getZWCL_DY_HZ(), zyl from the ZY row's getZwcl_DY() and yhl
     * from the YH row's getZwcl_DY().
     */
    public List<EvolutionAttachEntity> getEList(List<AttachEntity> attachEntityList) {
        List<EvolutionAttachEntity> eList = new ArrayList<EvolutionAttachEntity>();
        // k selects the getter in the same order in all three branches, which keeps each output
        // row's columns aligned on one metric.
        for (int k = 0; k < 6; k++) {
            EvolutionAttachEntity entity = new EvolutionAttachEntity();
            for (int i = 0; i < attachEntityList.size(); i++) {
                // Only rows with a null or empty ztype set the title, so without such a row every
                // output entry keeps an unset title. This branch reads the _HZ getters for k 1, 3
                // and 5, while the ZY and YH branches read getZwcl_DY, getZwcl_DJ and getZzl_DJ.
                if (attachEntityList.get(i).getZtype() == null || "".equals(attachEntityList.get(i).getZtype())) {
                    switch (k) {
                        case 0:
                            entity.setTitle("当月采购额");
                            entity.setFj(attachEntityList.get(i).getNet_VALUE_DY());
                            break;
                        case 1:
                            entity.setTitle("当月完成率");
                            entity.setFj(attachEntityList.get(i).getZWCL_DY_HZ());
                            break;
                        case 2:
                            entity.setTitle("当季度采购额");
                            entity.setFj(attachEntityList.get(i).getNet_VALUE_DJ());
                            break;
                        case 3:
                            entity.setTitle("当季度完成率");
                            entity.setFj(attachEntityList.get(i).getZWCL_DJ_HZ());
                            break;
                        case 4:
                            entity.setTitle("去年当季度采购额");
                            entity.setFj(attachEntityList.get(i).getNet_VALUE_QNDJ());
                            break;
                        case 5:
                            entity.setTitle("当季度采购增长率");
                            entity.setFj(attachEntityList.get(i).getZZL_DJ_HZ());
                            break;
                    }
                }
                // Only an exact, case-sensitive "ZY" matches, and calling equals on the literal
                // makes a null ztype match nothing. If several rows carry this tag, the last one
                // scanned overwrites zyl.
                if ("ZY".equals(attachEntityList.get(i).getZtype())) {
                    switch (k) {
                        case 0:
                            entity.setZyl(attachEntityList.get(i).getNet_VALUE_DY());
                            break;
                        case 1:
                            entity.setZyl(attachEntityList.get(i).getZwcl_DY());
                            break;
                        case 2:
                            entity.setZyl(attachEntityList.get(i).getNet_VALUE_DJ());
                            break;
                        case 3:
                            entity.setZyl(attachEntityList.get(i).getZwcl_DJ());
                            break;
                        case 4:
                            entity.setZyl(attachEntityList.get(i).getNet_VALUE_QNDJ());
                            break;
                        case 5:
                            entity.setZyl(attachEntityList.get(i).getZzl_DJ());
                            break;
                    }
                }
                // Works like the ZY branch but fills yhl; rows with any other ztype are ignored by
                // all three branches.
                if ("YH".equals(attachEntityList.get(i).getZtype())) {
                    switch (k) {
                        case 0:
                            entity.setYhl(attachEntityList.get(i).getNet_VALUE_DY());
                            break;
                        case 1:
                            entity.setYhl(attachEntityList.get(i).getZwcl_DY());
                            break;
                        case 2:
                            entity.setYhl(attachEntityList.get(i).getNet_VALUE_DJ());
                            break;
                        case 3:
                            entity.setYhl(attachEntityList.get(i).getZwcl_DJ());
                            break;
                        case 4:
                            entity.setYhl(attachEntityList.get(i).getNet_VALUE_QNDJ());
                            break;
                        case 5:
                            entity.setYhl(attachEntityList.get(i).getZzl_DJ());
                            break;
                    }
                }
            }
            // One entry is added for each k whether or not any source row matched, so the result
            // always has exactly six entries, in metric order.
            eList.add(entity);
        }
        return eList;
    }
}
