/*
 * Registers a FeignHystrixConcurrencyStrategy bean only when Hystrix is on the classpath and both
 * a FeignClientConfiguration bean and a Feign RequestInterceptor bean are in the context.
 */
package com.belnorex.common.hystrix;

import com.netflix.hystrix.HystrixCommand;
import com.belnorex.common.config.FeignClientConfiguration;

import feign.RequestInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Hystrix 并发策略自动配置类
 */
@Configuration
@ConditionalOnClass(HystrixCommand.class)
@ConditionalOnBean({FeignClientConfiguration.class, RequestInterceptor.class})
public class FeignHystrixConcurrencyStrategyAutoConfiguration {

    private static final Logger log = LoggerFactory.getLogger(FeignHystrixConcurrencyStrategyAutoConfiguration.class);

    @Bean
    public FeignHystrixConcurrencyStrategy feignHystrixConcurrencyStrategy() {
        // This line shows up in the startup log only when every condition above matched.
        log.info("create feignHystrixConcurrencyStrategy");
        return new FeignHystrixConcurrencyStrategy();
    }
}
