/*
 * Holds result codes shared across services, such as the system-exception code.
 */
package com.belnorex.common.constant;

/**
 * 通用结果码
 */
public interface ResultCodeConstant {
    String SYSTEM_EXCEPTION = "5000001";
}
