/*
 * Record of one stored file: id, name, disk path, size and MD5.
 */
package com.lc.ibps.common.file.persistence.entity;

import lombok.Data;

@Data
public class AttachmentPo {
	private String id;
	private String fileName;
	private String filePath;
	private Long totalBytes;
	private String md5;
}
