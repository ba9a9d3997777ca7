/*
 * Checks the studio patient list and the patient tag endpoints against freshly emptied tables. The
 * list joins patients to their studio and their diagnosis records, with paging. Tags take their
 * creator and deleter from the userId header. Deleting a tag sets a flag and leaves the row in
 * place.
 */
package com.eltavel.outpatient.web;

import com.eltavel.outpatient.ApiTestBase;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The patients of a studio and a patient's tags.
 */
class StudioPatientTest extends ApiTestBase {

    @BeforeEach
    void clean() {
        for (String table : new String[] {"patient", "out_etube_studio_patient", "out_patient_record",
                "out_etube_studio_patient_tag"}) {
            jdbc.execute("DELETE FROM " + table);
        }
    }

    @Test
    void studioPatientsArePagedWithTheirDiagnoses() throws Exception {
        // Studio 7 holds patients 60 and 61; patient 62 belongs to studio 8 and must not be
        // counted.
        jdbc.update("INSERT INTO patient (id, name) VALUES (60, '张三'), (61, '李四'), (62, '王五')");
        jdbc.update("INSERT INTO out_etube_studio_patient (studio_id, patient_id) VALUES (7, 60), (7, 61), (8, 62)");
        jdbc.update("INSERT INTO out_patient_record (patient_id, diagnosis) VALUES (60, '高血压'), (60, '糖尿病'), (61, '感冒')");
        // Size 1 returns only the first of the two patients, yet that patient carries both of its
        // diagnoses. Paging therefore counts patients, not joined diagnosis rows.
        post("/studioPatient/queryPatientByStudio", "{\"studioId\":7,\"size\":1}")
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.list.length()").value(1))
                .andExpect(jsonPath("$.data.list[0].name").value("张三"))
                .andExpect(jsonPath("$.data.list[0].diagnosis").value(contains("高血压", "糖尿病")));
    }

    @Test
    void tagIsAddedListedAndSoftDeleted() throws Exception {
        // The body's createUserId 99 is overridden by the userId header 7, and the delete flag
        // starts as "0".
        post("/studioPatient/addTag", "{\"patientId\":60,\"tagName\":\"重点\",\"createUserId\":99}", "userId", 7)
                .andExpect(jsonPath("$.msg").value("保存成功"));
        post("/studioPatient/queryTag", "{\"patientId\":60}")
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].tagName").value("重点"))
                .andExpect(jsonPath("$.data[0].delFlag").value("0"))
                .andExpect(jsonPath("$.data[0].createUserId").value(7));

        Integer id = jdbc.queryForObject("SELECT id FROM out_etube_studio_patient_tag", Integer.class);
        // User 8 deletes the tag. The row stays with flag "1", the deleting user and a delete
        // time, and queryTag no longer lists it.
        post("/studioPatient/delTag", "{\"id\":" + id + "}", "userId", 8)
                .andExpect(jsonPath("$.msg").value("删除成功"));
        post("/studioPatient/queryTag", "{\"patientId\":60}")
                .andExpect(jsonPath("$.data.length()").value(0));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM out_etube_studio_patient_tag WHERE id = ?", id);
        assertEquals("1", row.get("del_flag"));
        assertEquals(8, row.get("del_user_id"));
        assertNotNull(row.get("del_time"));
    }

    @Test
    void tagsWithoutPatientIdTagNameOrIdAreRefused() throws Exception {
        // A missing patientId, a whitespace-only tag name, and a missing id on delete are all
        // refused. The final count of zero shows nothing was stored.
        post("/studioPatient/addTag", "{\"tagName\":\"重点\"}", "userId", 7)
                .andExpect(jsonPath("$.msg").value("患者id不能为空！"));
        post("/studioPatient/addTag", "{\"patientId\":60,\"tagName\":\" \"}", "userId", 7)
                .andExpect(jsonPath("$.msg").value("标签名称不能为空！"));
        post("/studioPatient/queryTag", "{}")
                .andExpect(jsonPath("$.msg").value("患者id不能为空！"));
        post("/studioPatient/delTag", "{}", "userId", 7)
                .andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.msg").value("id不能为空！"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM out_etube_studio_patient_tag", Integer.class));
    }
}
