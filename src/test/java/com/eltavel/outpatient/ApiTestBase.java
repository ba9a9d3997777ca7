/*
 * Starts the full Spring context with MockMvc, so subclasses call endpoints in-process and seed or
 * check tables through JdbcTemplate. post sends a JSON body with optional headers and returns the
 * result so expectations can be chained onto it.
 */
package com.eltavel.outpatient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The whole application against the test database, called through MockMvc.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTestBase {

    @Autowired
    protected MockMvc mockMvc;

    @Autowired
    protected JdbcTemplate jdbc;

    /** POSTs a JSON body; headers come as name, value pairs. */
    protected ResultActions post(String url, String json, Object... headers) throws Exception {
        MockHttpServletRequestBuilder request = MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(json);
        // Headers come in name-value pairs, so an odd count throws ArrayIndexOutOfBoundsException
        // on the last name. For example, ("tenantId", 5) sets one header with value 5.
        for (int i = 0; i < headers.length; i += 2) {
            request.header((String) headers[i], headers[i + 1]);
        }
        return mockMvc.perform(request);
    }
}
