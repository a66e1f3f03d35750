/*
 * Callbacks the presenter uses to give parsed spare-part rows and column-header entries to the
 * screen.
 */
package com.elranex.liveservice.modulex.fragment.sparepart.view;

import com.elranex.liveservice.modulex.entity.DistributorEntity;
import com.elranex.liveservice.modulex.entity.EvolutionDistributorEntity;

import java.util.List;

public interface RL_SparePartFragment_View {


    /**
     * 展示片区零件数据
     *
     * @param list
     */
    public void showSparePartDate(List<EvolutionDistributorEntity> list);


    /**
     * Receives header entries whose codes decide which column labels are set.
     */
    public void showSparePartTitle(List<DistributorEntity> list);


}
