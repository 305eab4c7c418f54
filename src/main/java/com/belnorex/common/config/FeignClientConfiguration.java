/*
 * Registers a Feign interceptor that copies the current request id into an X-Request-Id header on
 * each outgoing call.
 */
package com.belnorex.common.config;

import com.belnorex.common.util.ServletContextHolder;

import feign.RequestInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Feign 请求头配置
 */
@Configuration
public class FeignClientConfiguration {

    @Bean
    public RequestInterceptor requestIdInterceptor() {
        return template -> {
            // Skipped on threads with no request attributes bound, such as calls made outside a
            // web request.
            if (RequestContextHolder.getRequestAttributes() != null) {
                template.header("X-Request-Id", ServletContextHolder.fetchRequestId());
            }
        };
    }
}
