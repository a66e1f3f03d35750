/*
 * Callback contract through which a sales tracking screen receives its enclosure and spare part
 * SalesEntity lists.
 */
package com.elranex.liveservice.modulex.ui.salestracking.view;

import com.elranex.liveservice.modulex.entity.SalesEntity;

import java.util.List;

public interface RL_SalesTracking_View {

    void showEnclosureDate(List<SalesEntity> listEntityFJ);

    void showSparePartDate(List<SalesEntity> listEntityBJ);
}
