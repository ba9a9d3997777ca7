/*
 * Exercises the user-to-patient link endpoints and the per-patient queries for drug records,
 * diagnoses, treatments and drug repurchase days. The five tables involved are cleared before each
 * test, so every id and ordering comes from rows inserted by that test. None of these requests
 * sends a header.
 */
package com.eltavel.outpatient.web;

import com.eltavel.outpatient.ApiTestBase;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.nullValue;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * User-to-patient links, a patient's records and the drug repurchase days of a task.
 */
class PatientInfoTest extends ApiTestBase {

    @BeforeEach
    void clean() {
        for (String table : new String[] {"out_etube_patient_info", "out_drug_dispense", "out_patient_record",
                "out_follow_up_tasks", "out_follow_up_task_drug"}) {
            jdbc.execute("DELETE FROM " + table);
        }
    }

    @Test
    void linkRecordIsSavedSelectedUpdatedAndDeleted() throws Exception {
        // Two links for user 1 make the later select by userId return patients 2 and 4, in that
        // order.
        post("/out/etube/patient/info/save", "{\"userId\":1,\"patientId\":2,\"tenantId\":3}")
                .andExpect(jsonPath("$.msg").value("保存成功"));
        post("/out/etube/patient/info/save", "{\"userId\":1,\"patientId\":4,\"tenantId\":3}");
        post("/out/etube/patient/info/select", "{\"userId\":1}")
                .andExpect(jsonPath("$.data[*].patientId").value(contains(2, 4)));

        Integer id = jdbc.queryForObject("SELECT id FROM out_etube_patient_info WHERE patient_id = 2", Integer.class);
        // The update sends only id and tenantId. The select that follows still shows the original
        // userId and patientId, so fields left unset are not overwritten.
        post("/out/etube/patient/info/update", "{\"id\":" + id + ",\"tenantId\":8}")
                .andExpect(jsonPath("$.msg").value("修改成功"));
        post("/out/etube/patient/info/select", "{\"tenantId\":8}")
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].userId").value(1))
                .andExpect(jsonPath("$.data[0].patientId").value(2));

        // After deleting by id, only patient 4 remains for user 1.
        post("/out/etube/patient/info/delete", "{\"id\":" + id + "}")
                .andExpect(jsonPath("$.msg").value("删除成功"));
        post("/out/etube/patient/info/select", "{\"userId\":1}")
                .andExpect(jsonPath("$.data[*].patientId").value(contains(4)));
    }

    @Test
    void drugRecordsArePagedNewestFirst() throws Exception {
        // Patient 30 has three dispenses and patient 31 one. Size 2 should return patient 30's two
        // newest, with a total of three.
        jdbc.update("INSERT INTO out_drug_dispense (patient_id, drug_no, drug_name, dispense_date_time) VALUES "
                + "(30, 'A', 'old', '2026-01-01 08:00:00'), (30, 'B', 'new', '2026-03-01 08:00:00'), "
                + "(30, 'C', 'mid', '2026-02-01 08:00:00'), (31, 'D', 'other', '2026-04-01 08:00:00')");
        post("/out/etube/patient/info/queryDrugRecordByPatient", "{\"patientId\":30,\"size\":2}")
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.list[*].drugName").value(contains("new", "mid")))
                .andExpect(jsonPath("$.data.list[0].drugNo").value("B"))
                .andExpect(jsonPath("$.data.list[0].dispenseDateTime").value("2026-03-01 08:00:00"));
    }

    @Test
    void diagnosesAndTreatmentsAreThePatientsNonEmptyStrings() throws Exception {
        // Rows whose diagnosis or treatment is NULL or empty are skipped, and patient 41's rows
        // are ignored. Each list therefore keeps two values, in the expected order.
        jdbc.update("INSERT INTO out_patient_record (patient_id, diagnosis, treatment) VALUES "
                + "(40, '高血压', NULL), (40, '', '降压'), (40, '糖尿病', '控糖'), (41, '感冒', '休息')");
        post("/out/etube/patient/info/queryDiagnosisByPatient", "{\"patientId\":40}")
                .andExpect(jsonPath("$.data").value(contains("高血压", "糖尿病")));
        post("/out/etube/patient/info/queryTreatmentByPatient", "{\"patientId\":40}")
                .andExpect(jsonPath("$.data").value(contains("降压", "控糖")));
    }

    @Test
    void drugDayChainsPurchasesMadeBeforeTheSupplyRanOut() throws Exception {
        // Tasks 900 and 901 both belong to patient 50. Task 901 lists drugs A and B, and task 900
        // lists drug C.
        jdbc.update("INSERT INTO out_follow_up_tasks (id, patient_id) VALUES (900, 50), (901, 50)");
        jdbc.update("INSERT INTO out_follow_up_task_drug (task_id, drug_no, drug_name) VALUES "
                + "(900, 'C', '旧任务药'), (901, 'A', '单次药'), (901, 'B', '复购药')");
        // Drug A has a single 30-day dispense, so it keeps 30 days, ends on its follow-up date and
        // has no remark. Drug B's first dispense ran out long before the next purchase, so it
        // starts no chain with it. The later purchase came 20 days into a 30-day supply, so 10
        // days remained. The two purchases chain from the earlier one to 10 days past the later
        // follow-up date, 60 days in all, and the remark reports the two chained records.
        jdbc.update("INSERT INTO out_drug_dispense (patient_id, drug_no, dispense_date_time, medication_days, follow_up_date) VALUES "
                + "(50, 'A', '2026-03-01 10:00:00', 30, '2026-03-31'), "
                + "(50, 'B', '2026-01-01 09:00:00', 30, '2026-01-31'), "
                + "(50, 'B', '2026-05-10 09:00:00', 30, '2026-06-09'), "
                + "(50, 'B', '2026-04-20 09:00:00', 30, '2026-05-20')");
        // Without a task id, both of patient 50's tasks come back, with 901 first.
        post("/out/etube/patient/info/queryDrugDay", "{\"patientId\":50}")
                .andExpect(jsonPath("$.data[*].id").value(contains(901, 900)))
                .andExpect(jsonPath("$.data[0].drugList[0].drugNo").value("A"))
                .andExpect(jsonPath("$.data[0].drugList[0].dispenseDateTime").value("2026-03-01 10:00:00"))
                .andExpect(jsonPath("$.data[0].drugList[0].endTime").value("2026-03-31"))
                .andExpect(jsonPath("$.data[0].drugList[0].totalMedicationDays").value("30"))
                .andExpect(jsonPath("$.data[0].drugList[0].remark").value(nullValue()))
                .andExpect(jsonPath("$.data[0].drugList[1].dispenseDateTime").value("2026-04-20 09:00:00"))
                .andExpect(jsonPath("$.data[0].drugList[1].endTime").value("2026-06-19"))
                .andExpect(jsonPath("$.data[0].drugList[1].totalMedicationDays").value("60"))
                .andExpect(jsonPath("$.data[0].drugList[1].remark").value(startsWith("此药有2条数据")));
        // Passing id 900 narrows the result to that task and its drug C.
        post("/out/etube/patient/info/queryDrugDay", "{\"patientId\":50,\"id\":900}")
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].drugList[*].drugNo").value(contains("C")));
    }

    @Test
    void queriesWithoutPatientIdAreRefused() throws Exception {
        // Each per-patient query refuses a body that lacks patientId, even when an id is present.
        for (String job : new String[] {"queryDrugRecordByPatient", "queryDiagnosisByPatient",
                "queryTreatmentByPatient", "queryDrugDay"}) {
            post("/out/etube/patient/info/" + job, "{\"id\":1}")
                    .andExpect(jsonPath("$.code").value(500))
                    .andExpect(jsonPath("$.msg").value("患者id不能为空！"));
        }
    }
}
