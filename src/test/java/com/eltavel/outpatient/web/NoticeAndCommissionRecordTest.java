/*
 * Drives the notice and commission-record endpoints end to end against the test database. Both
 * tables are emptied before each test, so totals and orderings depend only on the rows that test
 * inserts. The notice test covers filtering by phone number and type, newest-first ordering and
 * paging. The record tests check that the tenant comes from the tenantId header rather than the
 * body, that required ids are enforced, and that the export embeds only pictures it can fetch from
 * an allowed source.
 */
package com.eltavel.outpatient.web;

import com.eltavel.outpatient.ApiTestBase;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Push notices and commission records.
 */
class NoticeAndCommissionRecordTest extends ApiTestBase {

    @BeforeEach
    void clean() {
        jdbc.execute("DELETE FROM out_anasugar_notice");
        jdbc.execute("DELETE FROM out_commission_record");
    }

    @Test
    void receiveNoticePagesATelsNoticesNewestFirst() throws Exception {
        // Three notices share one phone number and differ in creation time; a fourth belongs to
        // another number and must never appear in these results.
        jdbc.update("INSERT INTO out_anasugar_notice (tel, type, content, create_time) VALUES "
                + "('138', '1', 'old', '2026-01-01 08:00:00'), ('138', '2', 'new', '2026-02-01 08:00:00'), "
                + "('138', '1', 'mid', '2026-01-15 08:00:00'), ('139', '1', 'other', '2026-03-01 08:00:00')");
        // With size 2 the total still counts all three matches while the list holds only the two
        // newest. This shows the sort on creation time, descending, happens before paging.
        post("/anasugarNotice/receiveNotice", "{\"tel\":\"138\",\"size\":2}")
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.list.length()").value(2))
                .andExpect(jsonPath("$.data.list[0].content").value("new"))
                .andExpect(jsonPath("$.data.list[1].content").value("mid"));
        // Filtering on type "1" leaves two notices, again newest first. No size is sent, so the
        // default page of ten covers both.
        post("/anasugarNotice/receiveNotice", "{\"tel\":\"138\",\"type\":\"1\"}")
                .andExpect(jsonPath("$.data.list[*].content").value(contains("mid", "old")));
        // A whitespace-only phone number is refused with code 500 as blank instead of being used
        // as a filter.
        post("/anasugarNotice/receiveNotice", "{\"tel\":\" \"}")
                .andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.msg").value("手机号不能为空！"));
    }

    @Test
    void recordsAreSavedQueriedAndDeletedUnderTheCallersTenant() throws Exception {
        // The body's tenantId 9 is ignored and the header value 5 is stored; the count of zero
        // rows for tenant 9 confirms it.
        post("/commissionRecord/saveRecord", "{\"patientId\":11,\"tenantId\":9}", "tenantId", 5)
                .andExpect(jsonPath("$.msg").value("保存成功"));
        post("/commissionRecord/saveRecord", "{\"patientId\":12}", "tenantId", 5);
        post("/commissionRecord/saveRecord", "{\"patientId\":11}", "tenantId", 6);
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM out_commission_record WHERE tenant_id = 9", Integer.class));

        // Tenant 5 sees only its own two records; tenant 6's record for the same patient stays
        // hidden.
        post("/commissionRecord/queryRecord", "{}", "tenantId", 5)
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.list[0].patientId").exists());
        // Adding patientId narrows the result to one record, whose tenant field matches the
        // header.
        post("/commissionRecord/queryRecord", "{\"patientId\":11}", "tenantId", 5)
                .andExpect(jsonPath("$.data.list.length()").value(1))
                .andExpect(jsonPath("$.data.list[0].tenantId").value(5));

        Integer id = jdbc.queryForObject("SELECT id FROM out_commission_record WHERE tenant_id = 5 AND patient_id = 11", Integer.class);
        // Deleting with another tenant's header fails and keeps the row, so deletion is scoped to
        // the caller's tenant.
        post("/commissionRecord/delRecord", "{\"id\":" + id + "}", "tenantId", 6)
                .andExpect(jsonPath("$.msg").value("删除失败！"));
        post("/commissionRecord/delRecord", "{\"id\":" + id + "}", "tenantId", 5)
                .andExpect(jsonPath("$.msg").value("删除成功"));
        // Three rows were saved and one removed, so two remain.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM out_commission_record", Integer.class));
    }

    @Test
    void recordsWithoutPatientIdOrIdAreRefused() throws Exception {
        // A save without patientId and a delete without id are both refused. The final count of
        // zero shows the save stopped before any insert.
        post("/commissionRecord/saveRecord", "{}", "tenantId", 5)
                .andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.msg").value("患者id不能为空！"));
        post("/commissionRecord/delRecord", "{}", "tenantId", 5)
                .andExpect(jsonPath("$.msg").value("id不能为空！"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM out_commission_record", Integer.class));
    }

    @Test
    void exportRecordWritesTheRowsAndTheirPictures(@TempDir Path dir) throws Exception {
        // A 4x4 PNG written to a temporary directory is the picture the export should embed.
        Path image = dir.resolve("sign.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image.toFile());
        // Port 0 lets the system choose a free port on the loopback interface. The handler answers
        // 200 with the file only for the sign.png path and 404 for any other path.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/sign.png");
            // A length of -1 tells HttpServer the response has no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? Files.size(image) : -1);
            if (found) {
                Files.copy(image, exchange.getResponseBody());
            }
            exchange.close();
        });
        server.start();
        try {
            int port = server.getAddress().getPort();
            String url = "http://localhost:" + port + "/sign.png";
            // Tenant 5's record points two picture fields at the served image and leaves the
            // patient card empty, so two pictures are expected.
            post("/commissionRecord/saveRecord", "{\"patientId\":21,\"commissionImg\":\"" + url
                    + "\",\"patientCardImg\":\"\",\"patientSign\":\"" + url + "\"}", "tenantId", 5);
            // Tenant 6's record must stay out of tenant 5's export.
            post("/commissionRecord/saveRecord", "{\"patientId\":22}", "tenantId", 6);
            // a host or scheme that is not allowed, and an image that is gone, leave their cells blank
            post("/commissionRecord/saveRecord", "{\"patientId\":23,\"commissionImg\":\"http://127.0.0.1:" + port
                    + "/sign.png\",\"patientSign\":\"file://localhost" + image.toUri().getPath() + "\",\"principalSign\":\"http://localhost:"
                    + port + "/gone.png\"}", "tenantId", 7);

            // Row 0 holds the headers, so a last row index of 1 means exactly one data row. Its
            // first cell is the patient id, and the drawing holds two shapes, one for each URL
            // that could be fetched.
            byte[] body = post("/commissionRecord/exportRecord", "{}", "tenantId", 5)
                    .andExpect(header().string("Content-Disposition", containsString(".xlsx")))
                    .andReturn().getResponse().getContentAsByteArray();
            try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(body))) {
                XSSFSheet sheet = workbook.getSheetAt(0);
                assertEquals(1, sheet.getLastRowNum());
                assertEquals(21, (int) sheet.getRow(1).getCell(0).getNumericCellValue());
                assertEquals(2, sheet.getDrawingPatriarch().getShapes().size());
            }
            // Tenant 7's only record has pictures that are refused or missing, so its sheet has no
            // drawing at all.
            body = post("/commissionRecord/exportRecord", "{}", "tenantId", 7).andReturn().getResponse().getContentAsByteArray();
            try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(body))) {
                XSSFSheet sheet = workbook.getSheetAt(0);
                assertEquals(23, (int) sheet.getRow(1).getCell(0).getNumericCellValue());
                assertNull(sheet.getDrawingPatriarch());
            }
        } finally {
            // Stopping with no delay frees the port even when an assertion above fails.
            server.stop(0);
        }
    }
}
