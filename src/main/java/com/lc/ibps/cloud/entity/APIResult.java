/*
 * Response wrapper whose state starts at 200 (StateEnum.SUCCESS), with cause text and data.
 */
package com.lc.ibps.cloud.entity;

import com.lc.ibps.api.base.constants.StateEnum;

import lombok.Data;

@Data
public class APIResult<T> {
	private int state = StateEnum.SUCCESS.getCode();
	private String cause;
	private T data;
}
