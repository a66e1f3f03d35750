/*
 * Builds spare-part request parameters and parses the "partslist" array of the response into
 * DistributorEntity objects. getSparePartDateRequest feeds the parsed list to getEList, which
 * pivots it into seven rows, one per metric. Each row's columns come from the source rows tagged
 * "A" to "E" in Z_FXLX. getPartsListRequest returns the parsed list without pivoting. No fields
 * are kept, so the methods can be called in any order.
 */
package com.elranex.liveservice.modulex.fragment.sparepart.model;

import com.elranex.liveservice.modulex.entity.DistributorEntity;
import com.elranex.liveservice.modulex.entity.EvolutionDistributorEntity;
import com.elranex.liveservice.modulex.http.RDRequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RL_SparePartFragment_Model_Impl implements RL_SparePartFragment_Model {
    @Override
    public RDRequestParams requestCondition(String gradeName) {
        // These are the same parameters the enclosure model builds: the user type fixed to
        // "dealer" and the given code under "dealercode".
        RDRequestParams params = new RDRequestParams();
        params.put("usertype", "dealer");
        params.put("dealercode", gradeName);
        return params;
    }

    /**
     * A missing "partslist" key or a malformed element is caught and printed, and the elements
     * parsed before it are still pivoted. So the caller still gets seven rows even when nothing
     * was parsed.
     */
    @Override
    public List<EvolutionDistributorEntity> getSparePartDateRequest(JSONObject jsonObject) {
        List<DistributorEntity> remindEntityList = new ArrayList<DistributorEntity>();
        try {
            JSONArray array = jsonObject.getJSONArray("partslist");
            for (int i = 0; i < array.length(); i++) {
                DistributorEntity entity = new DistributorEntity();
                entity.analyseJson(array.getJSONObject(i));
                remindEntityList.add(entity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getEList(remindEntityList);
    }

    /**
     * Parses the same way as getSparePartDateRequest but returns the list as parsed, in response
     * order. On a JSON error it holds only the elements read before the failure, possibly none.
     */
    @Override
    public List<DistributorEntity> getPartsListRequest(JSONObject jsonObject) {
        List<DistributorEntity> remindEntityList = new ArrayList<DistributorEntity>();
        try {
            JSONArray array = jsonObject.getJSONArray("partslist");
            for (int i = 0; i < array.length(); i++) {
                DistributorEntity entity = new DistributorEntity();
                entity.analyseJson(array.getJSONObject(i));
                remindEntityList.add(entity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return remindEntityList;
    }

    /**
     * Builds seven EvolutionDistributorEntity rows by scanning every source row once per metric
     * index k. The row tagged "A" supplies the title and bj, and rows tagged "B", "C", "D" and "E"
     * fill gdjy, yq, lt and byj. For example, with one row of each tag, output row 2 has the third
     * title, bj from A's getZ_CGE_DJ() and gdjy from B's getZ_CGE_DJ(). With only a "C" row, every
     * output row has yq set but no title.
     */
    public List<EvolutionDistributorEntity> getEList(List<DistributorEntity> entityList) {
        List<EvolutionDistributorEntity> edList = new ArrayList<EvolutionDistributorEntity>();
        // k from 0 to 6 selects the getter in the same order in all five branches, which keeps
        // each output row's columns aligned on one metric. Adding a metric means adding a case to
        // every branch and raising this bound.
        for (int k = 0; k < 7; k++) {
            EvolutionDistributorEntity entity = new EvolutionDistributorEntity();
            for (int i = 0; i < entityList.size(); i++) {
                // Tag comparisons are exact and case-sensitive, and calling equals on the literal
                // makes a null Z_FXLX match nothing. Only "A" rows set the title.
                if ("A".equals(entityList.get(i).getZ_FXLX())) {
                    switch (k) {
                        case 0:
                            entity.setTitle("当月采购额");
                            entity.setBj(entityList.get(i).getZ_CGE_DY());
                            break;
                        case 1:
                            entity.setTitle("当月完成率");
                            entity.setBj(entityList.get(i).getZ_WCL_DY());
                            break;
                        case 2:
                            entity.setTitle("当季度采购额");
                            entity.setBj(entityList.get(i).getZ_CGE_DJ());
                            break;
                        case 3:
                            entity.setTitle("当季度完成率");
                            entity.setBj(entityList.get(i).getZ_WCL_DJ());
                            break;
                        case 4:
                            entity.setTitle("去年当季度采购额");
                            entity.setBj(entityList.get(i).getZ_CGE_QNDJ());
                            break;
                        case 5:
                            entity.setTitle("当季度采购增长率");
                            entity.setBj(entityList.get(i).getZ_ZZL_DJ());
                            break;
                        case 6:
                            entity.setTitle("当季度采购占比");
                            entity.setBj(entityList.get(i).getZ_CGE_DJZB());
                            break;
                    }
                }
                // If several rows share a tag, the last one scanned overwrites the earlier value
                // for that column.
                if ("B".equals(entityList.get(i).getZ_FXLX())) {
                    switch (k) {
                        case 0:
                            entity.setGdjy(entityList.get(i).getZ_CGE_DY());
                            break;
                        case 1:
                            entity.setGdjy(entityList.get(i).getZ_WCL_DY());
                            break;
                        case 2:
                            entity.setGdjy(entityList.get(i).getZ_CGE_DJ());
                            break;
                        case 3:
                            entity.setGdjy(entityList.get(i).getZ_WCL_DJ());
                            break;
                        case 4:
                            entity.setGdjy(entityList.get(i).getZ_CGE_QNDJ());
                            break;
                        case 5:
                            entity.setGdjy(entityList.get(i).getZ_ZZL_DJ());
                            break;
                        case 6:
                            entity.setGdjy(entityList.get(i).getZ_CGE_DJZB());
                            break;
                    }
                }
                // "C" rows fill yq using the same getter order as the other branches.
                if ("C".equals(entityList.get(i).getZ_FXLX())) {
                    switch (k) {
                        case 0:
                            entity.setYq(entityList.get(i).getZ_CGE_DY());
                            break;
                        case 1:
                            entity.setYq(entityList.get(i).getZ_WCL_DY());
                            break;
                        case 2:
                            entity.setYq(entityList.get(i).getZ_CGE_DJ());
                            break;
                        case 3:
                            entity.setYq(entityList.get(i).getZ_WCL_DJ());
                            break;
                        case 4:
                            entity.setYq(entityList.get(i).getZ_CGE_QNDJ());
                            break;
                        case 5:
                            entity.setYq(entityList.get(i).getZ_ZZL_DJ());
                            break;
                        case 6:
                            entity.setYq(entityList.get(i).getZ_CGE_DJZB());
                            break;
                    }
                }
                // "D" rows fill lt.
                if ("D".equals(entityList.get(i).getZ_FXLX())) {
                    switch (k) {
                        case 0:
                            entity.setLt(entityList.get(i).getZ_CGE_DY());
                            break;
                        case 1:
                            entity.setLt(entityList.get(i).getZ_WCL_DY());
                            break;
                        case 2:
                            entity.setLt(entityList.get(i).getZ_CGE_DJ());
                            break;
                        case 3:
                            entity.setLt(entityList.get(i).getZ_WCL_DJ());
                            break;
                        case 4:
                            entity.setLt(entityList.get(i).getZ_CGE_QNDJ());
                            break;
                        case 5:
                            entity.setLt(entityList.get(i).getZ_ZZL_DJ());
                            break;
                        case 6:
                            entity.setLt(entityList.get(i).getZ_CGE_DJZB());
                            break;
                    }
                }
                // "E" rows fill byj; tags outside "A" to "E" are ignored by all five branches.
                if ("E".equals(entityList.get(i).getZ_FXLX())) {
                    switch (k) {
                        case 0:
                            entity.setByj(entityList.get(i).getZ_CGE_DY());
                            break;
                        case 1:
                            entity.setByj(entityList.get(i).getZ_WCL_DY());
                            break;
                        case 2:
                            entity.setByj(entityList.get(i).getZ_CGE_DJ());
                            break;
                        case 3:
                            entity.setByj(entityList.get(i).getZ_WCL_DJ());
                            break;
                        case 4:
                            entity.setByj(entityList.get(i).getZ_CGE_QNDJ());
                            break;
                        case 5:
                            entity.setByj(entityList.get(i).getZ_ZZL_DJ());
                            break;
                        case 6:
                            entity.setByj(entityList.get(i).getZ_CGE_DJZB());
                            break;
                    }
                }
            }
            // An entry is added for each k even if no tag matched, so the result always has seven
            // entries, in metric order.
            edList.add(entity);
        }
        return edList;
    }
}
