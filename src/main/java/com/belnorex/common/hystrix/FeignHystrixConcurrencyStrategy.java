/*
 * Carries the caller's Spring request attributes onto Hystrix worker threads so code run there,
 * such as Feign interceptors, can still read the current request.
 */
package com.belnorex.common.hystrix;

import java.util.concurrent.Callable;

import com.netflix.hystrix.strategy.HystrixPlugins;
import com.netflix.hystrix.strategy.concurrency.HystrixConcurrencyStrategy;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Hystrix 并发策略
 */
public class FeignHystrixConcurrencyStrategy extends HystrixConcurrencyStrategy {

    public FeignHystrixConcurrencyStrategy() {
        // Reset first because Hystrix accepts only one registered concurrency strategy.
        HystrixPlugins.reset();
        HystrixPlugins.getInstance().registerConcurrencyStrategy(this);
    }

    @Override
    public <T> Callable<T> wrapCallable(Callable<T> callable) {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        return () -> {
            RequestContextHolder.setRequestAttributes(attributes);
            try {
                return callable.call();
            } finally {
                // Cleared afterwards so a pooled thread keeps no stale request.
                RequestContextHolder.resetRequestAttributes();
            }
        };
    }
}
