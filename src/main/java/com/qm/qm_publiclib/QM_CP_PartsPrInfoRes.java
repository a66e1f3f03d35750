/*
 * Response type adding a QM_CP_PartsPrRecords holder under records to what BaseResponse already
 * carries, nothing else.
 */
package com.qm.qm_publiclib;

import com.elranex.common.server.pojo.BaseResponse;

public class QM_CP_PartsPrInfoRes extends BaseResponse{

	private QM_CP_PartsPrRecords records;

	public QM_CP_PartsPrRecords getRecords() {
		return records;
	}

	public void setRecords(QM_CP_PartsPrRecords records) {
		this.records = records;
	}
	
}
