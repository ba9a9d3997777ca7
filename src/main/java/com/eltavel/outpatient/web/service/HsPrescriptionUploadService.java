/*
 * Declares prescription-upload operations over HsPrescriptionUploadDto: uploadChk, uploadChk2, a
 * drug-detail list and rxUndo. It also declares fastPrescription, which takes a
 * FastPrescriptionDto and returns a String instead of a ResponseData.
 */
package com.eltavel.outpatient.web.service;

import com.eltavel.outpatient.api.dto.hsPrescriptionUpload.FastPrescriptionDto;
import com.eltavel.outpatient.api.dto.hsPrescriptionUpload.HsPrescriptionUploadDto;
import com.eltavel.outpatient.api.model.hsPrescriptionUpload.RxDrugDetailEntity;
import com.eltavel.outpatient.api.util.ResponseData;

import java.util.List;

public interface HsPrescriptionUploadService {
    ResponseData uploadChk(HsPrescriptionUploadDto dto);

    ResponseData uploadChk2(HsPrescriptionUploadDto dto);

    List<RxDrugDetailEntity> returnDrugDetail(HsPrescriptionUploadDto dto);

    ResponseData rxUndo(HsPrescriptionUploadDto dto);

    String fastPrescription(FastPrescriptionDto dto);
}
