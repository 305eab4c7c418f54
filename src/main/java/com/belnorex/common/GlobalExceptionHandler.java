/*
 * Lets an implementing type inherit a fallback for any uncaught exception: it logs the error and
 * answers HTTP 500 with the system result code and the exception message.
 */
package com.belnorex.common;

import com.belnorex.common.constant.ResultCodeConstant;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;

/**
 * 通用异常处理接口
 */
public interface GlobalExceptionHandler {

    @ExceptionHandler(Exception.class)
    default ResponseEntity<Map<String, String>> handleException(Exception e) {
        LoggerFactory.getLogger(getClass()).error(e.getMessage(), e);
        // Insertion order keeps code before message in the JSON body.
        Map<String, String> body = new LinkedHashMap<>();
        body.put("code", ResultCodeConstant.SYSTEM_EXCEPTION);
        body.put("message", e.getMessage());
        return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body(body);
    }
}
