/*
 * HTTP contract for whole-file upload and MD5 lookup; uploadFile posts the file as the multipart
 * part named file. UPLOAD_PATH is shared, so the ueditor reply in ProviderStandIn names the same
 * path.
 */
package com.lc.ibps.file.server.api;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.*;
import org.springframework.web.multipart.MultipartFile;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;

public interface IUploadService {

	String UPLOAD_PATH = "/file/upload";

	@PostMapping(value = UPLOAD_PATH, consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
	APIResult<AttachmentPo> uploadFile(@RequestPart("file") MultipartFile multipartFile);

	@GetMapping("/file/checkMd5")
	APIResult<String> checkMd5(@RequestParam("fileMd5") String fileMd5);
}
