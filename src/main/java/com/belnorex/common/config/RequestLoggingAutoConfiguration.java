/*
 * Wraps every method annotated with RequestLogging in an around advice that logs the request id,
 * HTTP method, URI and arguments before the call and the result after it; the aspect exists only
 * when the logging property is set.
 */
package com.belnorex.common.config;

import com.belnorex.common.util.ServletContextHolder;

import java.util.Arrays;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 请求日志自动配置
 */
@Aspect
@Configuration
@ConditionalOnProperty(name = "belnorex.common.request.logging.enabled")
@EnableConfigurationProperties(RequestLoggingAutoConfigurationProperty.class)
public class RequestLoggingAutoConfiguration {

    private static final Logger log = LoggerFactory.getLogger(RequestLoggingAutoConfiguration.class);

    @Around("@annotation(com.belnorex.common.annotation.RequestLogging)")
    public Object logRequest(ProceedingJoinPoint point) throws Throwable {
        // Read once so the request and response lines carry the same id.
        String requestId = ServletContextHolder.fetchRequestId();
        log.info("request [{}] {} {} {}", requestId, ServletContextHolder.getRequest().getMethod(),
                ServletContextHolder.getRequest().getRequestURI(), Arrays.toString(point.getArgs()));
        // If the method throws, the exception propagates and no response line is logged.
        Object result = point.proceed();
        log.info("response [{}] {}", requestId, result);
        return result;
    }
}
