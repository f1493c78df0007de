/*
 * HTTP contract for reading, renaming and removing attachment records by id, and for finding them
 * with an APIRequest sent as the body. All other arguments, the id array included, travel as
 * request parameters.
 */
package com.lc.ibps.file.server.api;

import org.springframework.web.bind.annotation.*;

import com.lc.ibps.cloud.entity.*;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;

public interface IAttachmentService {

	@PostMapping("/file/attachment/remove")
	APIResult<Void> remove(@RequestParam("ids") String[] ids);

	@PostMapping("/file/attachment/modifyName")
	APIResult<Void> modifyName(@RequestParam("attachmentId") String attachmentId, @RequestParam("fileName") String fileName);

	@PostMapping("/file/attachment/query")
	APIResult<APIPageList<AttachmentPo>> query(@RequestBody APIRequest apiRequest);

	@GetMapping("/file/attachment/get")
	APIResult<AttachmentPo> get(@RequestParam("attachmentId") String attachmentId);
}
