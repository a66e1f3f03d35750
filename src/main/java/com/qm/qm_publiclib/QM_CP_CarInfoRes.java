/*
 * Response type adding a QM_CP_CarRecords holder under records to what BaseResponse already
 * carries.
 */
package com.qm.qm_publiclib;

import com.elranex.common.server.pojo.BaseResponse;

public class QM_CP_CarInfoRes extends BaseResponse{

	private QM_CP_CarRecords records;

	public QM_CP_CarRecords getRecords() {
		return records;
	}

	public void setRecords(QM_CP_CarRecords records) {
		this.records = records;
	}
	
}
