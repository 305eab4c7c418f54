package com.belnorex.common;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * @ClassName:   DefaultGlobalExceptionHandlerProperties
 * @Description: 默认异常处理的配置项
 */
@Data
@ConfigurationProperties("belnorex.common.exception.handler")
public class DefaultGlobalExceptionHandlerProperties {
	
	/**是否启用默认异常处理器*/
	private boolean enabled = false;
}
