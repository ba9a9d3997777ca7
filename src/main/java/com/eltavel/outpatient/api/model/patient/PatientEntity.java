/*
 * Holds a patient's id and name with the list of their diagnosis strings.
 */
package com.eltavel.outpatient.api.model.patient;

import java.util.List;

import lombok.Data;

/**
 * 患者
 */
@Data
public class PatientEntity {

    private Integer id;

    private String name;

    private List<String> diagnosis;
}
