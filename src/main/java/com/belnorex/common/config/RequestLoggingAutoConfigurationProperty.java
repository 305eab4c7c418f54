/*
 * Binds the belnorex.common.request.logging.enabled setting, which stays false unless configured.
 */
package com.belnorex.common.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties("belnorex.common.request.logging")
public class RequestLoggingAutoConfigurationProperty {
    private boolean enabled = false;
}
