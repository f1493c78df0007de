package com.lc.ibps.file.server.api;

import org.springframework.web.bind.annotation.*;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;
import com.lc.ibps.file.server.model.UploadFileVo;

/**
 * saveFile answers the joined file's attachment once the last chunk is in, null before.
 */
public interface IUploadMgrService {

	/**
	 * Answers "true" or "false" as a string: whether this chunk is already stored.
	 */
	@PostMapping("/file/upload/checkChunk")
	APIResult<String> checkChunk(@RequestBody UploadFileVo uploadFileVo);

	/**
	 * Chunks may arrive in any order; the test sends chunk 1 first.
	 */
	@PostMapping("/file/upload/saveFile")
	APIResult<AttachmentPo> saveFile(@RequestBody UploadFileVo uploadFileVo);
}
