/*
 * Declares the enclosure model contract: building request parameters from a dealer code and
 * turning the response JSON into display rows.
 */
package com.elranex.liveservice.modulex.fragment.enclosure.model;

import com.elranex.liveservice.modulex.entity.EvolutionAttachEntity;
import com.elranex.liveservice.modulex.http.RDRequestParams;

import java.util.List;

import org.json.JSONObject;

public interface RL_EnclosureFragment_Model {
    public RDRequestParams requestCondition(String gradeName);

    public List<EvolutionAttachEntity> getAttachDateRequest(JSONObject jsonObject);
}
