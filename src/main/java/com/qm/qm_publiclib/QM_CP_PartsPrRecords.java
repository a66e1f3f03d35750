/*
 * Serializable holder for a list of QM_CP_PartsPrInfolist under spaprice; the setter stores and
 * the getter returns that same list reference.
 */
package com.qm.qm_publiclib;

import java.io.Serializable;
import java.util.List;

public class QM_CP_PartsPrRecords implements Serializable{

	private static final long serialVersionUID = 8331140052107398361L;

	private List<QM_CP_PartsPrInfolist>  spaprice;

	public List<QM_CP_PartsPrInfolist> getSpaprice() {
		return spaprice;
	}

	public void setSpaprice(List<QM_CP_PartsPrInfolist> spaprice) {
		this.spaprice = spaprice;
	}

	
	
}
