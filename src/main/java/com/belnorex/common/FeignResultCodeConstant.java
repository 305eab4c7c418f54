/*
 * Extends the shared result code constants with one extra result code string for Feign clients.
 */
package com.belnorex.common;

import com.belnorex.common.constant.ResultCodeConstant;

public interface FeignResultCodeConstant extends ResultCodeConstant {
    String FEIGN_IO_EXCEPTION = "5000002";
}
