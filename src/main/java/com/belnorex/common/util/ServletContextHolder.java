/*
 * Reads the servlet request bound to the current thread and gives it one request id that stays the
 * same for the rest of that request.
 */
package com.belnorex.common.util;

import java.util.Optional;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * RequestContextHolder 工具
 */
public final class ServletContextHolder {

    private ServletContextHolder() {
    }

    public static HttpServletRequest getRequest() {
        // Works only on a thread bound to a servlet request.
        return ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
    }

    /**
     * 获取X-Request-Id
     *
     * @return X-Request-Id
     */
    public static String fetchRequestId() {
        final String reqIdKey = "X-Request-Id";
        String requestId = (String) getRequest().getAttribute(reqIdKey);
        if (requestId == null) {
            requestId = Optional.ofNullable(getRequest().getHeader(reqIdKey))
                    .orElse(UUID.randomUUID().toString());
            // Caching the id as a request attribute makes later calls return the same value, even
            // a generated UUID.
            getRequest().setAttribute(reqIdKey, requestId);
        }
        return requestId;
    }
}
