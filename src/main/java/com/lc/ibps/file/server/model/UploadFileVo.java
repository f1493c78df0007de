/*
 * One chunk of a split upload; chunk runs from 0 to chunks-1.
 */
package com.lc.ibps.file.server.model;

import lombok.Data;

@Data
public class UploadFileVo {
	private String fileMd5;
	private String fileName;
	private Integer chunk;
	private Integer chunks;
	private byte[] content;
}
