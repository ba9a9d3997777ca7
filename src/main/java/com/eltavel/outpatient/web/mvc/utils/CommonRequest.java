/*
 * Reads integer tenant and user ids from the headers of the request being handled. A missing
 * header gives null, and a non-numeric value throws NumberFormatException.
 */
package com.eltavel.outpatient.web.mvc.utils;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Component;

/**
 * 读取当前请求头中的租户和用户
 */
@Component
public class CommonRequest {

    /**
     * Spring injects a request-bound proxy here, so this singleton always reads the request
     * currently in progress.
     */
    @Resource
    private HttpServletRequest request;

    public Integer getTenant() {
        return getIntHeader("tenantId");
    }

    public Integer getUserId() {
        return getIntHeader("userId");
    }

    private Integer getIntHeader(String name) {
        String value = request.getHeader(name);
        return value == null ? null : Integer.valueOf(value);
    }
}
