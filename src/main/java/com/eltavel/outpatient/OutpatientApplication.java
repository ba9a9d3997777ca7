/*
 * Boots the Spring application, registers the mapper interfaces of the repository package with
 * MyBatis, and exposes a PageHelper interceptor bean so queries started with PageHelper come back
 * as pages.
 */
package com.eltavel.outpatient;

import com.github.pagehelper.PageInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
@MapperScan("com.eltavel.outpatient.data.repository")
public class OutpatientApplication {

    public static void main(String[] args) {
        SpringApplication.run(OutpatientApplication.class, args);
    }

    /**
     * PageHelper.startPage 的分页插件，MyBatis-Plus 会把它加入 SqlSessionFactory
     */
    @Bean
    public PageInterceptor pageInterceptor() {
        // A fresh interceptor with default properties.
        return new PageInterceptor();
    }
}
