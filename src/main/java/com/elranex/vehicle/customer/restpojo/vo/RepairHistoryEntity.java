/*
 * Holds one customer repair and maintenance record, with every value kept as a plain string
 * between stored columns and JSON. Each mapped field carries a @ColumnName that gives its stored
 * column, and that name can differ from the field name. The row key and dealer code carry no such
 * annotation. Jackson builds the JSON from the public getters, and under NON_NULL it leaves out
 * every property whose value is null, so unset fields vanish from the output. No method validates,
 * converts or computes anything; callers set and read raw text.
 */
package com.elranex.vehicle.customer.restpojo.vo;

import com.elranex.vehicle.customer.restpojo.annoation.ColumnName;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * <p>
 * 客户维修保养历史
 * </p>
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class RepairHistoryEntity implements Serializable{
	/**
	 * Fixed serialization version id; changing it makes previously serialized instances fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 4508824912523691657L;
	private String DEALER_CODE;
	@JsonIgnore
	public String getRowKey() {
		return rowKey;
	}
	public void setRowKey(String rowKey) {
		this.rowKey = rowKey;
	}
	private String rowKey;//rk
	@ColumnName("START_DATE")
	private String START_DATE;
	@ColumnName("RO_TYPE")
	private String RO_TYPE;
	@ColumnName("ENTER_MILEAGE")
	private String ENTER_MILEAGE;
	/**
	 * Money amounts, rates, mileage and dates are all Strings here. No parsing, rounding or
	 * arithmetic happens in this class; for example, a TOTAL_AMOUNT of 1200.50 stays the text
	 * "1200.50".
	 */
	@ColumnName("TOTAL_AMOUNT")
	private String TOTAL_AMOUNT;
	@ColumnName("RO_NO")
	private String RO_NO;
	@ColumnName("VIN")
	private String VIN;
	@ColumnName("RO_TYPE_CODE")
	private String RO_TYPE_CODE;
	/**
	 * Field and column names differ here: the field UPDATEDTIME is annotated with column
	 * UPDATE_DATE. Its JSON key follows the getter name getUPDATEDTIME, not the column.
	 */
	@ColumnName("UPDATE_DATE")
	private String UPDATEDTIME;
	/**
	 * Mixed-case field names such as BalanceStatus still point through the annotation to an
	 * upper-case column, here BALANCE_STATUS.
	 */
	@ColumnName("BALANCE_STATUS")
	private String BalanceStatus;
	
	@ColumnName("SALES_CODE")
	private String SalesCode;
	@ColumnName("ASSESSMENTCODE")
	private String Assessmentcode;
	@ColumnName("ASSESSMENTNAME")
	private String Assessmentname;
	@ColumnName("SERVICE_CONSULTANT")
	private String ServiceConsultant;
	@ColumnName("FORCAST_SUMMIT_DATE")
	private String ForcastSummitDate;
	@ColumnName("DELIVER_DATE")
	private String DeliverDate;
	@ColumnName("SPEED_PART_TAG")
	private String SpeedPartTag;
	@ColumnName("CONTRACT_TYPE")
	private String ContractType;
	@ColumnName("OWNER_NO")
	private String OwnerNo;
	@ColumnName("OWNER_NAME")
	private String OwnerName;
	@ColumnName("LICENSE_NO")
	private String LicenseNo;
	@ColumnName("BRAND")
	private String Brand;
	@ColumnName("MODEL")
	private String Model;
	
	@ColumnName("CHECK_NO")
	private String CheckNo;
	@ColumnName("CONTRACT_NO")
	private String ContractNo;
	@ColumnName("CERTIFICATE_NO")
	private String CertificateNo;
	/**
	 * Flags such as IS_LAB_TAX and IS_PART_TAX are kept as raw text. This class does not decide
	 * which stored values count as yes or no.
	 */
	@ColumnName("IS_LAB_TAX")
	private String IsLabTax;
	@ColumnName("IS_PART_TAX")
	private String IsPartTax;
	@ColumnName("TATOL_LABOUR_HOUR")
	private String TatolLabourHour;
	@ColumnName("RECEIVEABLE_LABOUR_FEE")
	private String ReceiveableLabourFee;
	
	/**
	 * The labour group below holds receivable, real and discounted fees plus a tax rate and
	 * amount. Each is stored independently, so nothing here keeps them consistent with one
	 * another.
	 */
	@ColumnName("REAL_LABOUR_FEE")
	private String RealLabourFee;
	@ColumnName("LABOUR_DISCOUNT")
	private String LabourDiscount;
	@ColumnName("DISCOUNT_LABOUR_FEE")
	private String DiscountLabourFee;
	@ColumnName("LABOUR_TAX_RATE")
	private String LabourTaxRate;
	@ColumnName("LABOUR_TAX_AMOUNT")
	private String LabourTaxAmount;
	@ColumnName("RECEIVEABLE_PARTS_FEE")
	private String ReceiveablePartsFee;
	@ColumnName("REAL_PARTS_FEE")
	private String RealPartsFee;
	@ColumnName("PARTS_DISCOUNT")
	private String PartsDiscount;
	
	/**
	 * The parts group mirrors the labour group: discounted fee, tax rate and tax amount are
	 * separate stored strings, with no link computed between them.
	 */
	@ColumnName("DISCOUNT_PARTS_FEE")
	private String DiscountPartsFee;
	@ColumnName("PARTS_TAX_RATE")
	private String PartsTaxRate;
	@ColumnName("PARTS_TAX_ACOUNT")
	private String PartsTaxAcount;
	@ColumnName("MANAGE_FEE_RATE")
	private String ManageFeeRate;
	@ColumnName("MANAGE_FEE")
	private String ManageFee;
	@ColumnName("MANAGE_TAX_AMOUNT")
	private String ManageTaxAmount;
	@ColumnName("ADDPART_FEE_RATE")
	private String AddpartFeeRate;
	@ColumnName("ADDPART_FEE")
	private String AddpartFee;
	
	@ColumnName("ADDPART_TAX_AMOUNT\t")
	private String AddpartTaxAmount;
	@ColumnName("RESCUE_FEE")
	private String RescueFee;
	@ColumnName("RESCUE_TAX_AMOUNT")
	private String RescueTaxAmount;
	@ColumnName("OTHER_FEE1")
	private String OtherFee1;
	@ColumnName("OTHER_TAX_AMOUNT1")
	private String OtherTaxAmount1;
	@ColumnName("OTHER_FEE2")
	private String OtherFee2;
	@ColumnName("OTHER_TAX_AMOUNT2")
	private String OtherTaxAmount2;
	@ColumnName("OTHER_FEE3")
	private String OtherFee3;
	
	@ColumnName("OTHER_TAX_AMOUNT3")
	private String OtherTaxAmount3;
	/**
	 * Totals such as TOTAL_TAX_AMOUNT and TOTAL_DISCOUNT_FEE are stored values, not sums of the
	 * individual fee and tax fields above. Setting one part fee never changes them.
	 */
	@ColumnName("TOTAL_TAX_AMOUNT")
	private String TotalTaxAmount;
	@ColumnName("TOTAL_DISCOUNT_FEE")
	private String TotalDiscountFee;
	@ColumnName("RECOGNIZOR")
	private String Recognizor;
	@ColumnName("ARREARAGE_TAG")
	private String ArrearageTag;
	@ColumnName("INVOICE_TYPE")
	private String InvoiceType;
	@ColumnName("INVOICE_NO")
	private String InvoiceNo;
	@ColumnName("INVOICE_DATE")
	private String InvoiceDate;
	
	@ColumnName("INVOICE_NAME")
	private String InvoiceName;
	@ColumnName("TOTAL_RECEIVED_AMOUNT")
	private String TotalReceivedAmount;
	@ColumnName("BALANCE_DATE")
	private String BalanceDate;
	@ColumnName("BALANCE_TYPE")
	private String BalanceType;
	/**
	 * Every accessor below is a plain get or set of one field, with no check or conversion. A null
	 * passed to a setter is stored as null and then omitted from JSON because of NON_NULL.
	 */
	public String getDEALER_CODE() {
		return DEALER_CODE;
	}
	public void setDEALER_CODE(String dEALER_CODE) {
		DEALER_CODE = dEALER_CODE;
	}
	public String getSTART_DATE() {
		return START_DATE;
	}
	public void setSTART_DATE(String sTART_DATE) {
		START_DATE = sTART_DATE;
	}
	public String getRO_TYPE() {
		return RO_TYPE;
	}
	public void setRO_TYPE(String rO_TYPE) {
		RO_TYPE = rO_TYPE;
	}
	public String getENTER_MILEAGE() {
		return ENTER_MILEAGE;
	}
	public void setENTER_MILEAGE(String eNTER_MILEAGE) {
		ENTER_MILEAGE = eNTER_MILEAGE;
	}
	public String getTOTAL_AMOUNT() {
		return TOTAL_AMOUNT;
	}
	public void setTOTAL_AMOUNT(String tOTAL_AMOUNT) {
		TOTAL_AMOUNT = tOTAL_AMOUNT;
	}
	public String getRO_NO() {
		return RO_NO;
	}
	public void setRO_NO(String rO_NO) {
		RO_NO = rO_NO;
	}
	public String getVIN() {
		return VIN;
	}
	public void setVIN(String vIN) {
		VIN = vIN;
	}
	public String getRO_TYPE_CODE() {
		return RO_TYPE_CODE;
	}
	public void setRO_TYPE_CODE(String rO_TYPE_CODE) {
		RO_TYPE_CODE = rO_TYPE_CODE;
	}
	/**
	 * The JSON key for the UPDATE_DATE column comes from this getter's name. Renaming the method
	 * changes the key that clients see, even though the column mapping stays the same.
	 */
	public String getUPDATEDTIME() {
		return UPDATEDTIME;
	}
	public void setUPDATEDTIME(String uPDATEDTIME) {
		UPDATEDTIME = uPDATEDTIME;
	}
	public String getBalanceStatus() {
		return BalanceStatus;
	}
	public void setBalanceStatus(String balanceStatus) {
		BalanceStatus = balanceStatus;
	}
	public String getSalesCode() {
		return SalesCode;
	}
	public void setSalesCode(String salesCode) {
		SalesCode = salesCode;
	}
	public String getAssessmentcode() {
		return Assessmentcode;
	}
	public void setAssessmentcode(String assessmentcode) {
		Assessmentcode = assessmentcode;
	}
	public String getAssessmentname() {
		return Assessmentname;
	}
	public void setAssessmentname(String assessmentname) {
		Assessmentname = assessmentname;
	}
	public String getServiceConsultant() {
		return ServiceConsultant;
	}
	public void setServiceConsultant(String serviceConsultant) {
		ServiceConsultant = serviceConsultant;
	}
	public String getForcastSummitDate() {
		return ForcastSummitDate;
	}
	public void setForcastSummitDate(String forcastSummitDate) {
		ForcastSummitDate = forcastSummitDate;
	}
	public String getDeliverDate() {
		return DeliverDate;
	}
	public void setDeliverDate(String deliverDate) {
		DeliverDate = deliverDate;
	}
	public String getSpeedPartTag() {
		return SpeedPartTag;
	}
	public void setSpeedPartTag(String speedPartTag) {
		SpeedPartTag = speedPartTag;
	}
	public String getContractType() {
		return ContractType;
	}
	public void setContractType(String contractType) {
		ContractType = contractType;
	}
	public String getOwnerNo() {
		return OwnerNo;
	}
	public void setOwnerNo(String ownerNo) {
		OwnerNo = ownerNo;
	}
	public String getOwnerName() {
		return OwnerName;
	}
	public void setOwnerName(String ownerName) {
		OwnerName = ownerName;
	}
	public String getLicenseNo() {
		return LicenseNo;
	}
	public void setLicenseNo(String licenseNo) {
		LicenseNo = licenseNo;
	}
	public String getBrand() {
		return Brand;
	}
	public void setBrand(String brand) {
		Brand = brand;
	}
	public String getModel() {
		return Model;
	}
	public void setModel(String model) {
		Model = model;
	}
	public String getCheckNo() {
		return CheckNo;
	}
	public void setCheckNo(String checkNo) {
		CheckNo = checkNo;
	}
	public String getContractNo() {
		return ContractNo;
	}
	public void setContractNo(String contractNo) {
		ContractNo = contractNo;
	}
	public String getCertificateNo() {
		return CertificateNo;
	}
	public void setCertificateNo(String certificateNo) {
		CertificateNo = certificateNo;
	}
	/**
	 * Despite the Is in the name, these are String getters, not boolean ones, so the flag is
	 * written to JSON as text.
	 */
	public String getIsLabTax() {
		return IsLabTax;
	}
	public void setIsLabTax(String isLabTax) {
		IsLabTax = isLabTax;
	}
	public String getIsPartTax() {
		return IsPartTax;
	}
	public void setIsPartTax(String isPartTax) {
		IsPartTax = isPartTax;
	}
	public String getTatolLabourHour() {
		return TatolLabourHour;
	}
	public void setTatolLabourHour(String tatolLabourHour) {
		TatolLabourHour = tatolLabourHour;
	}
	public String getReceiveableLabourFee() {
		return ReceiveableLabourFee;
	}
	public void setReceiveableLabourFee(String receiveableLabourFee) {
		ReceiveableLabourFee = receiveableLabourFee;
	}
	public String getRealLabourFee() {
		return RealLabourFee;
	}
	public void setRealLabourFee(String realLabourFee) {
		RealLabourFee = realLabourFee;
	}
	public String getLabourDiscount() {
		return LabourDiscount;
	}
	public void setLabourDiscount(String labourDiscount) {
		LabourDiscount = labourDiscount;
	}
	public String getDiscountLabourFee() {
		return DiscountLabourFee;
	}
	public void setDiscountLabourFee(String discountLabourFee) {
		DiscountLabourFee = discountLabourFee;
	}
	public String getLabourTaxRate() {
		return LabourTaxRate;
	}
	public void setLabourTaxRate(String labourTaxRate) {
		LabourTaxRate = labourTaxRate;
	}
	public String getLabourTaxAmount() {
		return LabourTaxAmount;
	}
	public void setLabourTaxAmount(String labourTaxAmount) {
		LabourTaxAmount = labourTaxAmount;
	}
	public String getReceiveablePartsFee() {
		return ReceiveablePartsFee;
	}
	public void setReceiveablePartsFee(String receiveablePartsFee) {
		ReceiveablePartsFee = receiveablePartsFee;
	}
	public String getRealPartsFee() {
		return RealPartsFee;
	}
	public void setRealPartsFee(String realPartsFee) {
		RealPartsFee = realPartsFee;
	}
	/**
	 * Parts discount and the other discount values are returned exactly as set. No percentage or
	 * amount interpretation is applied.
	 */
	public String getPartsDiscount() {
		return PartsDiscount;
	}
	public void setPartsDiscount(String partsDiscount) {
		PartsDiscount = partsDiscount;
	}
	public String getDiscountPartsFee() {
		return DiscountPartsFee;
	}
	public void setDiscountPartsFee(String discountPartsFee) {
		DiscountPartsFee = discountPartsFee;
	}
	public String getPartsTaxRate() {
		return PartsTaxRate;
	}
	public void setPartsTaxRate(String partsTaxRate) {
		PartsTaxRate = partsTaxRate;
	}
	public String getPartsTaxAcount() {
		return PartsTaxAcount;
	}
	public void setPartsTaxAcount(String partsTaxAcount) {
		PartsTaxAcount = partsTaxAcount;
	}
	public String getManageFeeRate() {
		return ManageFeeRate;
	}
	public void setManageFeeRate(String manageFeeRate) {
		ManageFeeRate = manageFeeRate;
	}
	public String getManageFee() {
		return ManageFee;
	}
	public void setManageFee(String manageFee) {
		ManageFee = manageFee;
	}
	public String getManageTaxAmount() {
		return ManageTaxAmount;
	}
	public void setManageTaxAmount(String manageTaxAmount) {
		ManageTaxAmount = manageTaxAmount;
	}
	public String getAddpartFeeRate() {
		return AddpartFeeRate;
	}
	public void setAddpartFeeRate(String addpartFeeRate) {
		AddpartFeeRate = addpartFeeRate;
	}
	public String getAddpartFee() {
		return AddpartFee;
	}
	public void setAddpartFee(String addpartFee) {
		AddpartFee = addpartFee;
	}
	/**
	 * This pair uses a different brace layout but behaves like the others: a direct read and write
	 * of AddpartTaxAmount.
	 */
	public String getAddpartTaxAmount()
	{
		return AddpartTaxAmount;
	}
	public void setAddpartTaxAmount(String addpartTaxAmount)
	{
		AddpartTaxAmount = addpartTaxAmount;
	}
	public String getRescueFee() {
		return RescueFee;
	}
	public void setRescueFee(String rescueFee) {
		RescueFee = rescueFee;
	}
	public String getRescueTaxAmount() {
		return RescueTaxAmount;
	}
	public void setRescueTaxAmount(String rescueTaxAmount) {
		RescueTaxAmount = rescueTaxAmount;
	}
	public String getOtherFee1() {
		return OtherFee1;
	}
	public void setOtherFee1(String otherFee1) {
		OtherFee1 = otherFee1;
	}
	public String getOtherTaxAmount1() {
		return OtherTaxAmount1;
	}
	public void setOtherTaxAmount1(String otherTaxAmount1) {
		OtherTaxAmount1 = otherTaxAmount1;
	}
	public String getOtherFee2() {
		return OtherFee2;
	}
	public void setOtherFee2(String otherFee2) {
		OtherFee2 = otherFee2;
	}
	public String getOtherTaxAmount2() {
		return OtherTaxAmount2;
	}
	public void setOtherTaxAmount2(String otherTaxAmount2) {
		OtherTaxAmount2 = otherTaxAmount2;
	}
	public String getOtherFee3() {
		return OtherFee3;
	}
	public void setOtherFee3(String otherFee3) {
		OtherFee3 = otherFee3;
	}
	public String getOtherTaxAmount3() {
		return OtherTaxAmount3;
	}
	public void setOtherTaxAmount3(String otherTaxAmount3) {
		OtherTaxAmount3 = otherTaxAmount3;
	}
	/**
	 * Returns the stored total as it is; nothing recomputes it from LabourTaxAmount,
	 * PartsTaxAcount or the other tax fields.
	 */
	public String getTotalTaxAmount() {
		return TotalTaxAmount;
	}
	public void setTotalTaxAmount(String totalTaxAmount) {
		TotalTaxAmount = totalTaxAmount;
	}
	public String getTotalDiscountFee() {
		return TotalDiscountFee;
	}
	public void setTotalDiscountFee(String totalDiscountFee) {
		TotalDiscountFee = totalDiscountFee;
	}
	public String getRecognizor() {
		return Recognizor;
	}
	public void setRecognizor(String recognizor) {
		Recognizor = recognizor;
	}
	public String getArrearageTag() {
		return ArrearageTag;
	}
	public void setArrearageTag(String arrearageTag) {
		ArrearageTag = arrearageTag;
	}
	public String getInvoiceType() {
		return InvoiceType;
	}
	public void setInvoiceType(String invoiceType) {
		InvoiceType = invoiceType;
	}
	/**
	 * Invoice fields are independent strings. Setting an invoice number does not require or fill
	 * an invoice date, type or name.
	 */
	public String getInvoiceNo() {
		return InvoiceNo;
	}
	public void setInvoiceNo(String invoiceNo) {
		InvoiceNo = invoiceNo;
	}
	public String getInvoiceDate() {
		return InvoiceDate;
	}
	public void setInvoiceDate(String invoiceDate) {
		InvoiceDate = invoiceDate;
	}
	public String getInvoiceName() {
		return InvoiceName;
	}
	public void setInvoiceName(String invoiceName) {
		InvoiceName = invoiceName;
	}
	public String getTotalReceivedAmount() {
		return TotalReceivedAmount;
	}
	public void setTotalReceivedAmount(String totalReceivedAmount) {
		TotalReceivedAmount = totalReceivedAmount;
	}
	public String getBalanceDate() {
		return BalanceDate;
	}
	public void setBalanceDate(String balanceDate) {
		BalanceDate = balanceDate;
	}
	public String getBalanceType() {
		return BalanceType;
	}
	public void setBalanceType(String balanceType) {
		BalanceType = balanceType;
	}
	
	
	
}
