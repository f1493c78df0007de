package com.lc.ibps.cloud.entity;

import java.util.*;

import lombok.Data;

/**
 * A query: field name to the value that field must equal.
 */
@Data
public class APIRequest {
	/**
	 * It starts empty, so callers can put conditions without a null check.
	 */
	private Map<String, String> conditions = new HashMap<>();
}
