/*
 * Registers a controller advice bean implementing GlobalExceptionHandler unless
 * belnorex.common.exception.handler.enabled is false (a missing property still registers it), and
 * binds that prefix's settings; it declares no handler methods itself.
 */
package com.belnorex.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.ControllerAdvice;

/**
 * 默认的通用异常处理器
 */
@Component
@ControllerAdvice
@ConditionalOnProperty(name = "belnorex.common.exception.handler.enabled",matchIfMissing = true)
@EnableConfigurationProperties(DefaultGlobalExceptionHandlerProperties.class)
public class DefaultGlobalExceptionHandler implements GlobalExceptionHandler{

	private static final Logger log = LoggerFactory.getLogger(DefaultGlobalExceptionHandler.class);
	
	/**
	 * Runs when the bean is created, so the startup log shows this default handler was chosen.
	 */
	public DefaultGlobalExceptionHandler() {
		log.info("use default GlobalExceptionHandler");
	}
}
