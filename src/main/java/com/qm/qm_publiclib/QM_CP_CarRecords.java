/*
 * Serializable holder for an array of QM_CP_CarInfolist under carseries; the setter stores and the
 * getter returns that same array reference.
 */
package com.qm.qm_publiclib;

import java.io.Serializable;

public class QM_CP_CarRecords implements Serializable{

	private static final long serialVersionUID = -4753158286307606837L;
	private QM_CP_CarInfolist[] carseries;

	public QM_CP_CarInfolist[] getCarseries() {
		return carseries;
	}

	public void setCarseries(QM_CP_CarInfolist[] carseries) {
		this.carseries = carseries;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	 
	
	
}
