/*
 * Receives the pivoted enclosure rows from the presenter for display.
 */
package com.elranex.liveservice.modulex.fragment.enclosure.view;

import com.elranex.liveservice.modulex.entity.EvolutionAttachEntity;

import java.util.List;

public interface RL_EnclosureFragment_View {
    public void showAttachDate(List<EvolutionAttachEntity> entityList);
}
