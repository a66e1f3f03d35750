/*
 * Declares the spare-part model contract: request parameters for a dealer code, plus two parsers
 * of the "partslist" response, one returning pivoted rows and one returning the parsed entities
 * unchanged.
 */
package com.elranex.liveservice.modulex.fragment.sparepart.model;

import com.elranex.liveservice.modulex.entity.DistributorEntity;
import com.elranex.liveservice.modulex.entity.EvolutionDistributorEntity;
import com.elranex.liveservice.modulex.http.RDRequestParams;

import java.util.List;

import org.json.JSONObject;

public interface RL_SparePartFragment_Model {
    public RDRequestParams requestCondition(String gradeName);

    public List<EvolutionDistributorEntity> getSparePartDateRequest(JSONObject jsonObject);

    public List<DistributorEntity> getPartsListRequest(JSONObject jsonObject);
}
