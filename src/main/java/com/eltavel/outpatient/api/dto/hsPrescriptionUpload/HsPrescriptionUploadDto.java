/*
 * Declares a public class with no members, so an instance carries nothing.
 */
package com.eltavel.outpatient.api.dto.hsPrescriptionUpload;

public class HsPrescriptionUploadDto {
}
